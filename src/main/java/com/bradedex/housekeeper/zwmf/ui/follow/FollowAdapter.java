/*
 * Recycler adapter for follow-up rows, all using one layout, item_follow_list, that has seven
 * title/value pairs. The labels and their data sources depend on the status given to the
 * constructor. Status "0" fills all seven pairs from plan fields. Any other status fills six pairs
 * from report fields and hides item6.
 */
package com.bradedex.housekeeper.zwmf.ui.follow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.FollowListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Objects;

public class FollowAdapter extends RecyclerArrayAdapter<FollowListBean.PageInfoDTO.ListDTO> {

    private Context context;
    /**
     * The list type from the owning fragment. setData calls equals on it, so it must not be null.
     */
    private String status;

    public FollowAdapter(Context context, String status) {
        super(context);
        this.context = context;
        this.status = status;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    /**
     * Holds the row views that ButterKnife binds in the constructor. status is fixed for the
     * adapter's lifetime, so every row takes the same branch in setData and a recycled row never
     * mixes the two label sets.
     */
    public class DepotReviewHolder extends BaseViewHolder<FollowListBean.PageInfoDTO.ListDTO> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.title0)
        TextView title0;
        @BindView(R.id.info0)
        TextView info0;
        @BindView(R.id.title1)
        TextView title1;
        @BindView(R.id.info1)
        TextView info1;
        @BindView(R.id.title2)
        TextView title2;
        @BindView(R.id.info2)
        TextView info2;
        @BindView(R.id.title3)
        TextView title3;
        @BindView(R.id.info3)
        TextView info3;
        @BindView(R.id.title4)
        TextView title4;
        @BindView(R.id.info4)
        TextView info4;
        @BindView(R.id.title5)
        TextView title5;
        @BindView(R.id.info5)
        TextView info5;
        @BindView(R.id.title6)
        TextView title6;
        @BindView(R.id.info6)
        TextView info6;
        @BindView(R.id.item6)
        View item6;


        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_list);
            // Binding happens after super has inflated itemView, because the lookups search inside
            // it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(FollowListBean.PageInfoDTO.ListDTO data) {
            super.setData(data);
            tvStatus.setText(data.getMatterStatus());
            if (status.equals("0")) {
                tvName.setText(data.getPlanName());
                title0.setText("任务编号");
                title1.setText("任务时间");
                title2.setText("项目组团");
                title3.setText("任务类型");
                title4.setText("工单类型");
                title5.setText("设备名称");
                title6.setText("设备编号");
                info0.setText(data.getPlanCode());
                info1.setText(data.getDateTime());
                info2.setText(data.getProjectName());
                // Plan type "0" and "1" each map to a fixed label; any other value, including
                // null, shows an empty string.
                info3.setText(Objects.equals(data.getPlanType(), "0") ? "巡检" : (Objects.equals(data.getPlanType(), "1") ? "维保" : ""));
                info4.setText(data.getTaskType());
                info5.setText(data.getEquipmentName());
                info6.setText(data.getCode());
            } else {
                tvName.setText(data.getProjectName());
                // This mode uses only six pairs, so the seventh row is hidden.
                item6.setVisibility(View.GONE);
                title0.setText("设备名称");
                title1.setText("设备编号");
                title2.setText("设备位置");
                title3.setText("报事人");
                title4.setText("报事时间");
                title5.setText("报事编号");
                info0.setText(data.getEquipmentName());
                info1.setText(data.getCode());
                info2.setText(data.getEquipmentAddress());
                info3.setText(data.getSuperviseName());
                info4.setText(data.getCreateTime());
                info5.setText(data.getReportNum());
            }
        }
    }
}
