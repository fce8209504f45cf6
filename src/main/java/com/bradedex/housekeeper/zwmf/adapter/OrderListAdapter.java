/*
 * Lists work orders. Each row shows the plan name, task code, equipment count, time, project and
 * two type tags. The holder fills its texts from the order bean. Tapping tv_get reports the row's
 * data position to the listener registered through xxInterfaceListener, and the caller can use
 * that position to find the order in the adapter's data. When no listener is set, taps do nothing.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OrderListAdapter extends RecyclerArrayAdapter<OrderListBean.DataBean.ListBeanX.ListBean> {
    private Context context;
    private OrderInterFace orderInterfaceListener;
    private boolean isInspection;

    public OrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<OrderListBean.DataBean.ListBeanX.ListBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_get)
        TextView tvGet;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_num_name)
        TextView tvNumName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.project)
        TextView project;
        @BindView(R.id.type0)
        TextView type0;
        @BindView(R.id.type1)
        TextView type1;

        public DepotReviewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_zwmf_order_list);
            ButterKnife.bind(this, this.itemView);

        }

        @Override
        public void setData(OrderListBean.DataBean.ListBeanX.ListBean data) {
            super.setData(data);

            // A planType of 0 gives the inspection labels. Any other value gives the maintenance
            // labels. The same test drives both texts so they always agree.
            tvNumName.setText(data.getPlanType() == 0 ? "巡检设备" : "维保设备");
            type0.setText(data.getPlanType() == 0 ? "巡检" : "维保");
            tvName.setText(data.getPlanName());
            tvCode.setText(data.getTaskCode());
            tvNum.setText(data.getEquipmentCount() + "");
            tvTime.setText(data.getDateTime());
            // The task type is followed by the word for work order.
            type1.setText(data.getTaskType() + "工单");
            project.setText(data.getProjectName());
            // A fresh listener is attached on every bind. It reads getDataPosition when the tap
            // happens, so it reports the row's current position.
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, so a tap before registration is ignored.
                    if (orderInterfaceListener != null) {
                        orderInterfaceListener.order(getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * Registering replaces any earlier listener. Passing null stops taps from being reported.
     */
    public void xxInterfaceListener(OrderInterFace interfaceListener) {
        this.orderInterfaceListener = interfaceListener;
    }

    /**
     * This callback receives an index into the adapter's data list, as returned by
     * getDataPosition.
     */
    public interface OrderInterFace {
        void order(int position);
    }
}
