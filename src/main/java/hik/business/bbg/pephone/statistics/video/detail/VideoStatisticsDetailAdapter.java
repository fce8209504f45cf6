/*
 * Binds one PatrolStatisticsBean per row into the video statistics item layout, formatting each
 * count with its unit, and forwards taps on the row's detail button to the adapter's listener.
 */
package hik.business.bbg.pephone.statistics.video.detail;

import android.content.Context;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

public class VideoStatisticsDetailAdapter extends RecyclerAdapter<PatrolStatisticsBean> {


    public VideoStatisticsDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_item_video_statistics_detail;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, final int position,
                                  final int viewType, final PatrolStatisticsBean bean) {
        // 地区
        holder.setText(R.id.item_location_name, bean.getOrgName());
        // 发现问题数
        holder.setText(R.id.item_issue_num, bean.getProTotal() + "个");
        // 巡查人数
        holder.setText(R.id.item_patrol_person_num, bean.getPatrollerNum() + "人");
        // 巡查次数
        holder.setText(R.id.item_patrol_num, bean.getPatrolNum() + "次");
        // 平均扣分值
        holder.setText(R.id.item_average_deduct_marks, bean.getAveLoseScore());
        // 整改个数
        int alreadyReformed = bean.getAlreadyReformed();
        int needReform = bean.getNeedReform();
        // Rendered as done/needed plus the unit. For example, 2 reformed out of 6 needed gives
        // "2/6个".
        holder.setText(R.id.item_rectification_num, alreadyReformed + "/" + needReform + "个");
        // 整改效率
        holder.setText(R.id.item_rectification_efficient, bean.getAveReformTime() + "天");

        // 查看详情
        final View view;
        (view = holder.$(R.id.item_detail_btn)).setOnClickListener(v -> {
            if (mOnItemClickListener == null) {
                return;
            }

            mOnItemClickListener.onItemClick(view, position, bean, viewType);
        });
    }
}
