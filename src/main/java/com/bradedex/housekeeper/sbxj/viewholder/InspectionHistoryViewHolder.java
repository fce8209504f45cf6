/*
 * Shows one inspection-history entry in a list row. bindViewData fills the task name, the start
 * time and the formatted duration. It then picks a status label and text color from the exec state
 * and registers the holder itself as the row's click listener. A tap forwards the current adapter
 * position to the IOnItemClickListener passed to the constructor, which must be non-null, and the
 * host maps that position back to its data.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.InspectionHistoryBean;

public class InspectionHistoryViewHolder extends BaseViewHolder<InspectionHistoryBean> implements View.OnClickListener {

    @BindView(R.id.tv_task_name)
    public TextView tv_task_name;
    @BindView(R.id.tv_task_status)
    public TextView tv_task_status;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_duration)
    public TextView tv_duration;
    /**
     * Format pattern for the duration line; its single %s takes getTakeTime().
     */
    private String durationText = "巡检耗时 %s";
    IOnItemClickListener onItemClickListener;

    public InspectionHistoryViewHolder(View itemView, IOnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void bindViewData(InspectionHistoryBean data) {
        super.bindViewData(data);
        tv_task_name.setText(data.getTaskName());
        tv_start_time.setText("任务开始时间 "+data.getStartTime());
        tv_duration.setText(String.format(durationText, data.getTakeTime()));
        // The color is reset before the switch because rows are recycled. States 0, 4 and 5 keep
        // this default, and an exec state outside 0 to 5 also leaves the label empty.
        tv_task_status.setTextColor(0xff999999);
        String status = "";
        switch (data.getExecState()) {
            case 0:
                status = "未开始";
                break;
            case 1:
                tv_task_status.setTextColor(0xfff5b151);
                status = "待执行";
                break;
            case 2:
                tv_task_status.setTextColor(0xffd71438);
                status = "执行中";
                break;
            case 3:
                tv_task_status.setTextColor(0xffd71438);
                status = "已完成";
                break;
            case 4:
                status = "已结束(未巡检)";
                break;
            case 5:
                status = "已结束(漏检)";
                break;
        }
        tv_task_status.setText(status);
        tv_task_status.setText(status);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the row is being
        // removed or re-laid out, so the listener may receive -1.
        onItemClickListener.onItemClick(getAdapterPosition());
    }
}
