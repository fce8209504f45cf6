/*
 * Binds task pictures into grid cells, each showing a status label and the picture itself.
 * onCreateViewHolder inflates a cell and wraps it in VH, which looks up the label and image views
 * once. onBindViewHolder then reads the item's handler status to pick the label text and styling,
 * and loads the picture through Glide.
 */
package hik.business.bbg.pephone.task.taskimages;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.TaskImageBean;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;

public class ImageRecyclerAdapter extends BaseRecyclerViewAdapter<TaskImageBean, ImageRecyclerAdapter.VH> {

    ImageRecyclerAdapter(Context context) {
        super(context);
    }
    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_task_image_grid_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        TaskImageBean bean  = getItem(i);
        // The method returns without touching the holder, so a recycled cell keeps whatever it
        // last showed.
        if (bean==null) {
            return;
        }
        switch (bean.getHandlerStatus()){
            case 3:// 查看
                vh.tvState.setText(R.string.bbg_pephone_status_checked);
                vh.tvState.setBackgroundColor(Color.parseColor("#28A1FA"));
                vh.tvState.setTextColor(Color.parseColor("#ffffffff"));
                break;
            case 4:// 未查看
                vh.tvState.setText(R.string.bbg_pephone_status_unchecked);
                vh.tvState.setBackgroundColor(Color.parseColor("#FF952C"));
                vh.tvState.setTextColor(Color.parseColor("#B3000000"));
                break;
            // Any status other than 3 or 4 shows the unknown text with the same styling as the
            // unchecked case.
            default:
                vh.tvState.setText(R.string.bbg_pephone_task_unknow);
                vh.tvState.setBackgroundColor(Color.parseColor("#FF952C"));
                vh.tvState.setTextColor(Color.parseColor("#B3000000"));
                break;
        }
        // The URL goes through HiServiceManager.getGlideUrl rather than straight to Glide; the
        // cell shows one drawable while loading and another if loading fails.
        Glide.with(mContext).load(HiServiceManager.getInstance().getGlideUrl(bean.getPicUrl())).placeholder(R.mipmap.ebg_pephone_pic_93_zhanweitu).error(R.mipmap.ebg_pephone_pic_93_jiazaishibai).into(vh.iv);
    }

    static class VH extends RecyclerView.ViewHolder{
        TextView tvState;
        ImageView iv;
        VH(View itemView) {
            super(itemView);

            this.tvState = itemView.findViewById(R.id.tvState);
            this.iv = itemView.findViewById(R.id.iv);
        }
    }
}
