/*
 * Binds one audit problem card in a date group's two-column grid. It sets side spacing by column,
 * writes the status label vertically with a background chosen by status, and shows the
 * organisation name and short time. The cover image is loaded with Glide using a center crop and
 * 4dp rounded corners. Card clicks go to the base adapter's mOnItemClickListener with the item and
 * its sub-position.
 */
package hik.business.bbg.pephone.video.audit.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.AuditResultBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

public class ItemListAdapter extends RecyclerAdapter<AuditResultBean> {

    public ItemListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.bbg_pephone_item_audit;
    }

    private static final int STATE_AUDINTING = 1;
    private static final int STATE_FINISH = 2;
    private static final int STATE_AUDIT = 3;

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, int subPosition, AuditResultBean item) {
        // Even positions form the left column. Position 0 hides the left spacer and shows the
        // right one, and position 1 does the reverse.
        boolean isLeft = position % 2 == 0;
        holder.setVisibility(R.id.item_left_space, isLeft ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.item_right_space, isLeft ? View.VISIBLE : View.GONE);

        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(item.getProblemStatusName())) {
            // Parentheses are stripped and a newline follows each remaining character. So "AB(C)"
            // becomes A, B and C each on its own line, reading top to bottom.
            char[] chars = item.getProblemStatusName().replace("(", "").replace(")", "").toCharArray();
            for (int i = 0; i < chars.length; i++) {
                sb.append(chars[i]);
                sb.append("\n");
            }
        }
        holder.setText(R.id.item_state, sb.toString());
        // Sets a first background: status 2 gets the finish tip and anything else gets the
        // auditing tip. The switch below then sets it for statuses 1, 2 and 3, so unknown statuses
        // keep the auditing tip.
        int bgId = item.getProblemStatus() == STATE_FINISH ? R.mipmap.bbg_pephone_finish_tip : R.mipmap.bbg_pephone_auditing_tip;
        holder.setBackground(R.id.item_state, bgId);

        switch (item.getProblemStatus()) {
            case STATE_AUDIT:
                holder.setBackground(R.id.item_state, R.mipmap.bbg_pephone_audit_tip);
                break;
            case STATE_AUDINTING:
                holder.setBackground(R.id.item_state, R.mipmap.bbg_pephone_auditing_tip);
                break;
            case STATE_FINISH:
                holder.setBackground(R.id.item_state, R.mipmap.bbg_pephone_finish_tip);
                break;
            default:
                break;
        }

        holder.setText(R.id.item_name, item.getOrgName());
        holder.setText(R.id.item_time, item.getShortTime());

        ImageView coverImg = (ImageView) holder.itemView
                .findViewById(R.id.item_cover);


        Glide.with(mContext)
                .load(item.getCoverUrl())
                .transform(
                        new MultiTransformation<>(
                                // 使用固定宽高进行居中截取, 若不增加截取所有内容只会缩小绘制到imageView内部，周边会留白
                                new CenterCrop(),
                                // 进行4dp圆角处理
                                new RoundedCorners(DensityUtil.dp2px(4))
                        ))
                .placeholder(R.color.hui_neutral_4)
                .error(R.color.hui_neutral_4)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(coverImg);

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The click passes the position and subPosition captured when this card was bound.
                mOnItemClickListener.onItemClick(holder.itemView, position, item, subPosition);
            }
        });
    }
}
