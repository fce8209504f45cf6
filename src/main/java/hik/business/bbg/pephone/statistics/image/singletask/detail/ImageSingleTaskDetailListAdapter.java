/*
 * Binds each PatrolStatisticsBean into a row showing the organization name, the problem total, the
 * average lost score, reformed against needed reforms, and the average reform time. Taps on the
 * row's detail button are forwarded to the item-click listener.
 */
package hik.business.bbg.pephone.statistics.image.singletask.detail;

import android.content.Context;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

public class ImageSingleTaskDetailListAdapter extends RecyclerAdapter<PatrolStatisticsBean> {

    public ImageSingleTaskDetailListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.bbg_pephone_image_single_task_item;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, final int position, final int viewType, final PatrolStatisticsBean data) {
        holder.setText(R.id.item_location_name, data.getOrgName());
        // Unit suffixes are added as literal text, so a total of 5 shows as 5个 and a reform time
        // of 3 shows as 3天.
        holder.setText(R.id.item_issue_total_num, data.getProTotal() + "个");
        holder.setText(R.id.item_average_obtain_marks, data.getAveLoseScore());
        holder.setText(R.id.item_rectification_num, mContext.getString(R.string.already_reform, data.getAlreadyReformed(), data.getNeedReform()));
        holder.setText(R.id.item_rectification_efficient, data.getAveReformTime() + "天");

        final View btnDetail = holder.$(R.id.item_detail_btn);
        // Only the detail button reacts to taps, and that button is the view handed to the
        // listener; with no listener set the tap is ignored.
        btnDetail.setOnClickListener(view -> {

            if (mOnItemClickListener == null) {
                return;
            }
            mOnItemClickListener.onItemClick(btnDetail, position, data, viewType);
        });
    }
}
