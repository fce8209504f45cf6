/*
 * Binds PephoneRegionBean regions to rows showing name, path and an optional distance, and
 * highlights the search key in the name. Tapping a row opens OfflineSubmitActivity with the
 * region's name and index code. Each row's position is stored in its view tag, so one shared click
 * listener can look up the item.
 */
package hik.business.bbg.pephone.search.entitysearch;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PephoneRegionBean;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.pephone.offline.submit.OfflineSubmitActivity;

/**
 * @Description: 实体列表适配器
 */
public class EntityAdapter extends BaseRecyclerViewAdapter<PephoneRegionBean, EntityAdapter.EntityViewHolder> {
    /**
     * Set before binding; a null or empty key turns highlighting off.
     */
    private String mSearchKey;
    /**
     * Distance is shown only when this is true and the bean's distance is non-null.
     */
    private boolean mShowDistance = false;

    public EntityAdapter(Context context) {
        super(context);
    }

    public void setSearchKey(String key) {
        this.mSearchKey = key;
    }

    public void setShowDistance(boolean mShowDistance) {
        this.mShowDistance = mShowDistance;
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.pephone_item_entity_distance, parent, false);
        return new EntityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        final PephoneRegionBean bean = getItem(position);

        //设置item间分隔线，最后一个item无分隔线
        holder.divider.setVisibility(position == getItemCount() - 1 ?
                View.INVISIBLE
                : View.VISIBLE);
        holder.tvName.setText(bean.getRegionName());
        holder.tvPath.setText(bean.getRegionPathDes());
        // The text is set first because these calls take the TextView rather than a string.
        BBGStringUtil.autoSplitTextAndPost(holder.tvName);
        BBGStringUtil.autoSplitTextAndPost(holder.tvPath);

        //高亮功能检索
        if (!TextUtils.isEmpty(mSearchKey)) {
            BBGStringUtil.highLight(holder.tvName, mSearchKey);
        }

        // The start-patrol label is re-anchored in both branches because holders are reused. With
        // a distance, it sits below tvDistance and its earlier top and bottom constraints are
        // cleared; without one, it is centred vertically on ivArrow.
        if (mShowDistance && null != bean.getDistance()) {
            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.tvDistance.setText(formatDistance(bean.getDistance()));

            if (holder.tvStartPatrol.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) holder.tvStartPatrol.getLayoutParams());
                params.topToBottom = R.id.tvDistance;
                params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                holder.tvStartPatrol.setLayoutParams(params);
            }
        } else {
            holder.tvDistance.setVisibility(View.GONE);
            if (holder.tvStartPatrol.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) holder.tvStartPatrol.getLayoutParams());
                params.topToTop = R.id.ivArrow;
                params.bottomToBottom = R.id.ivArrow;
                holder.tvStartPatrol.setLayoutParams(params);
            }
        }

        holder.itemView.setOnClickListener(onClickListener);
        // The tag holds the adapter position that onClickListener reads back.
        holder.itemView.setTag(position);
    }

    /**
     * Values below 10000 are shown in metres; larger ones use integer division, so 12345 becomes
     * "12km" and 10999 becomes "10km".
     */
    private String formatDistance(Integer distance) {
        if (distance < 10000) {
            return distance + "m";
        } else {
            return distance / 1000 + "km";
        }
    }

    /**
     * Shared by every row; a view whose tag is null is ignored.
     */
    private View.OnClickListener onClickListener = v -> {
        Integer position = (Integer) v.getTag();
        if (position != null) {
            PephoneRegionBean region = getItem(position);
            Intent intent = new Intent(mContext, OfflineSubmitActivity.class);
            // Only the name and index code reach the activity, under these two extra keys.
            intent.putExtra("KEY_ENTITY_NAME", region.getRegionName());
            intent.putExtra("KEY_ENTITY_ID", region.getRegionIndexCode());
            mContext.startActivity(intent);
        }
    };

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    static class EntityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPath;
        private TextView tvDistance;
        private TextView tvStartPatrol;
        private View divider;

        EntityViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPath = itemView.findViewById(R.id.tvPath);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvStartPatrol = itemView.findViewById(R.id.tvStartPatrol);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
