/*
 * The rows of the video task follow-up page: an entity, its patroller, the patrol progress and the
 * problems found there.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.process;

import android.content.Context;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

public class ProcessConditionListAdapter extends RecyclerAdapter<PatrolStatisticsBean> {

    public ProcessConditionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_condition_process_item;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, int viewType, PatrolStatisticsBean data) {
        holder.setText(R.id.item_location_name, data.getOrgName());
        holder.setText(R.id.item_patrol_person, data.getPatroller());
        holder.setText(R.id.item_patrol_progress, data.getPatrolProgress() + "%");
        holder.setText(R.id.item_issue_total_num, data.getProTotal() + "个");
    }
}
