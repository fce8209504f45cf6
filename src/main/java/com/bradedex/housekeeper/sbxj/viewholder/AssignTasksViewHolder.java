/*
 * Shows one AssignTaskBean in a list row by writing its task name and a start-time label. The
 * status view is public and bindViewData never writes it, so the adapter sets it separately.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskBean;

public class AssignTasksViewHolder extends BaseViewHolder<AssignTaskBean> {
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.tv_task_status)
    public TextView tv_task_status;

    /**
     * Holds one %s slot; for a start time of "09:00" the row shows the start-time label, two
     * spaces and "09:00".
     */
    private String timeFormat="开始时间  %s";

    public AssignTasksViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(AssignTaskBean data) {
        super.bindViewData(data);
        tv_task_name.setText(data.getTaskName());
        start_time.setText(String.format(timeFormat,data.getStartTime()));
    }
}
