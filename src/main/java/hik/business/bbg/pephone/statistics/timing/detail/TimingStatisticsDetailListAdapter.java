/*
 * Binds one PatrolStatisticsBean per row into a fixed item layout, formatting each number with its
 * unit, and forwards taps on the row's detail button to the listener set on the adapter.
 */
package hik.business.bbg.pephone.statistics.timing.detail;

import android.content.Context;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

public class TimingStatisticsDetailListAdapter extends RecyclerAdapter<PatrolStatisticsBean> {


    public TimingStatisticsDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_item_timing_statistics_detail;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, final int position,
                                  final int viewType, final PatrolStatisticsBean bean) {
        // 地区
        holder.setText(R.id.item_location_name, bean.getOrgName());
        // 不通过率
        holder.setText(R.id.item_no_pass_rate, bean.getNoPassRate() + "%");
        // 不通过图片数/调阅图片数
        int noPassPicNum = bean.getNoPassPicNum();
        int readPictureNum = bean.getReadPictureNum();
        // Shown as "(no-pass/read)". For example, 3 failing pictures out of 40 read gives
        // "(3/40)", next to the rate shown with a percent sign.
        holder.setText(R.id.item_pass_num, "(" + noPassPicNum + "/" + readPictureNum + ")");
        // 巡查人数
        holder.setText(R.id.item_patrol_person_num, bean.getPatrollerNum() + "人");
        // 平均扣分值
        holder.setText(R.id.item_average_deduct_marks, bean.getAveLoseScore() + "分");
        // 整改个数
        int alreadyReformed = bean.getAlreadyReformed();
        int needReform = bean.getNeedReform();
        // Rendered as done/needed plus the unit. For example, 5 reformed out of 8 needed gives
        // "5/8个".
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
