/*
 * Binds each PatrolStatisticsBean to the patrol condition row layout. Counts get a unit suffix,
 * average reform time gets a day suffix, and the reform progress string is filled from the
 * already-reformed and need-reform values. Only the detail button forwards clicks, to the listener
 * the fragment registers, passing the row's position and bean.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.patrol;

import android.content.Context;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;
import hik.business.bbg.pephone.statistics.videotask.TaskModeProvider;

public class PatrolConditionListAdapter extends RecyclerAdapter<PatrolStatisticsBean> {

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_condition_patrol_item;
    }

    public PatrolConditionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, final int position, final int viewType, final PatrolStatisticsBean data) {
        holder.setText(R.id.item_location_name, data.getOrgName());
        holder.setText(R.id.item_issue_total_num, data.getProTotal() + "个");
        holder.setText(R.id.item_patrol_person, data.getPatroller());
        holder.setText(R.id.item_rectification_num, mContext.getString(R.string.already_reform, data.getAlreadyReformed(), data.getNeedReform()));
        holder.setText(R.id.item_rectification_efficient, data.getAveReformTime() + "天");
        // The task mode is read at bind time, so rows bound after a mode change pick up the new
        // title. Mode 1 gets one score title and every other value gets the other.
        int taskMode = TaskModeProvider.getInstance().provideTaskMode();
        holder.setText(R.id.item_score_title, taskMode == 1 ? "平均得分：" : "平均扣分：");
        holder.setText(R.id.item_average_obtain_marks, data.getAveScore() + "");
        final View testButton = holder.$(R.id.item_detail_btn);
        testButton.setOnClickListener((View v) -> {
            // With no listener registered, taps on the button do nothing; position and data are
            // the values captured when the row was bound.
            if (null == mOnItemClickListener) {
                return;
            }
            mOnItemClickListener.onItemClick(testButton, position, data, viewType);
        });
    }
}
