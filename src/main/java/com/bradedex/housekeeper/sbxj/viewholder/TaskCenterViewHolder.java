/*
 * Renders one task-center row with the task name and the start time, or a placeholder when the
 * start time is empty. It also sets a status label and color chosen from the exec state, plus a
 * remaining-points line. That line is formatted and passed with a color to TextSplitUtil, and the
 * returned SpannableStringBuilder is shown as is. Taps on ll_item_view report the adapter position
 * to the IOnItemClickListener given to the constructor.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterBean;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;

public class TaskCenterViewHolder extends BaseViewHolder<TaskCenterBean> implements View.OnClickListener {
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_task_status)
    TextView tv_task_status;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.ll_item_view)
    LinearLayout ll_item_view;
    IOnItemClickListener onItemClickListener;
    /**
     * Two %s slots: remaining points first, then total points.
     */
    private String point_format = "剩余巡检点位 %s/%s";
    public TaskCenterViewHolder(View itemView, IOnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void bindViewData(TaskCenterBean data) {
        super.bindViewData(data);
        tv_task_name.setText(data.getTaskName());
        // An empty or null start time shows the placeholder "无" instead of a bare prefix.
        tv_start_time.setText("开始时间 "+ (TextUtils.isEmpty(data.getStartTime()) ? "无":data.getStartTime()));
        // The color is reset before the switch because rows are recycled. Only states 1, 2 and 3
        // change it, and an exec state outside 0 to 5 leaves the label empty.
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
        // Remaining is getPointNum() minus getInspectionPointNum(), so 10 points with 3 inspected
        // give 7/10. A negative result is printed as is.
        SpannableStringBuilder splitTextColor = TextSplitUtil.getSplitTextColor(String.format(point_format, data.getPointNum() - data.getInspectionPointNum(), data.getPointNum()), 0xffd71438);
        tv_point.setText(splitTextColor);
        ll_item_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position may be -1 (NO_POSITION) if the row is detached or mid-update when tapped.
        onItemClickListener.onItemClick(getAdapterPosition());
    }
}
