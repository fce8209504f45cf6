/*
 * Renders task work orders in a RecyclerView. Two flags set at construction shape every row:
 * isInspection picks the label shown beside the equipment count, and isCache replaces each task's
 * status with a single cached label. Each DepotReviewHolder inflates item_task_list and binds its
 * views with ButterKnife. setData fills in names, codes, times and type labels, and hides the
 * count and finish-time parts when the bean has no value for them.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TaskAdapter extends RecyclerArrayAdapter<TaskListBean.DataBean.ListBeanX.ListBean> {
    private Context context;
    /**
     * These flags are set only in the constructor, so they apply to every row alike.
     */
    private boolean isInspection, isCache;

    public TaskAdapter(Context context, boolean isInspection, boolean isCache) {
        super(context);
        this.context = context;
        this.isInspection = isInspection;
        this.isCache = isCache;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<TaskListBean.DataBean.ListBeanX.ListBean> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_num_name)
        TextView tvNumName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.type)
        TextView tvType;
        @BindView(R.id.taskType)
        TextView tvTaskType;
        @BindView(R.id.project)
        TextView tvProject;
        @BindView(R.id.tv_finish_time)
        TextView tvFinishTime;
        @BindView(R.id.ll_finish_time)
        LinearLayout llFinishTime;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_task_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TaskListBean.DataBean.ListBeanX.ListBean listBean) {
            super.setData(listBean);
            // The label is set before the count check, which may then hide it.
            tvNumName.setText(isInspection ? "巡检设备" : "维保设备");
            tvName.setText(listBean.getPlanName());
            tvCode.setText(listBean.getTaskCode());
            // A count of 0 or less hides both the label and the number. The text is also cleared,
            // so a reused holder keeps no old count.
            if (listBean.getEquipmentCount() > 0) {
                tvNum.setVisibility(View.VISIBLE);
                tvNumName.setVisibility(View.VISIBLE);
                tvNum.setText(listBean.getEquipmentCount() + "");
            } else {
                tvNum.setVisibility(View.GONE);
                tvNumName.setVisibility(View.GONE);
                tvNum.setText("");
            }
            tvTime.setText(listBean.getDateTime());
            // TextUtils.isEmpty treats null and "" alike, so either one hides the whole
            // finish-time row.
            if (!TextUtils.isEmpty(listBean.getCompleTime())) {
                llFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(listBean.getCompleTime());
            } else {
                llFinishTime.setVisibility(View.GONE);
            }
            tvProject.setText(listBean.getProjectName());
            // The task type is shown with a fixed suffix appended to it.
            tvType.setText(listBean.getTaskType() + "工单");
            // Plan type 0 and plan type 1 each get a label, and any other value shows empty text.
            tvTaskType.setText(listBean.getPlanType() == 0 ? "巡检" : (listBean.getPlanType() == 1 ? "维保" : ""));
            // When isCache is set, the real status is ignored and every row shows the same cached
            // label in the same colour.
            if (!isCache) {
                // Each status code sets both a label and a text colour parsed from a hex string.
                // Codes 1, 4 and 5 share one colour, and codes 2 and 3 share another.
                switch (listBean.getStatus()) {
                    case 0:
                        tvStatus.setText("进行中");
                        tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                        break;
                    case 1:
                        tvStatus.setText("已超期");
                        tvStatus.setTextColor(Color.parseColor("#D71438"));
                        break;
                    case 2:
                        tvStatus.setText("未开始");
                        tvStatus.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 3:
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 4:
                        tvStatus.setText("未完成");
                        tvStatus.setTextColor(Color.parseColor("#D71438"));
                        break;
                    case 5:
                        tvStatus.setText("已关闭");
                        tvStatus.setTextColor(Color.parseColor("#D71438"));
                        break;
                }
            } else {
                tvStatus.setText("已缓存");
                tvStatus.setTextColor(Color.parseColor("#D71438"));
            }
        }
    }
}
