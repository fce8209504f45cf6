/*
 * Rows of the storage order list: order number, status, category, house, owner with phone and the
 * reserved time. A tap opens the order's detail (StorageOrderFragment sets the click listener).
 */
package com.bradedex.housekeeper.storage.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.storage.bean.OrderBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StorageOrderAdapter extends RecyclerArrayAdapter<OrderBean.PageBeanBean.ListBean> {

    private static final String[] STATUS = {"预约中", "进行中", "已取消", "已完成"};

    public StorageOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(parent);
    }

    static class OrderHolder extends BaseViewHolder<OrderBean.PageBeanBean.ListBean> {
        private final TextView tvOrderNo;
        private final TextView tvStatus;
        private final TextView tvCate;
        private final TextView tvHouse;
        private final TextView tvUser;
        private final TextView tvTime;

        OrderHolder(ViewGroup parent) {
            super(parent, R.layout.item_storage_order);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvCate = itemView.findViewById(R.id.tv_cate);
            tvHouse = itemView.findViewById(R.id.tv_house);
            tvUser = itemView.findViewById(R.id.tv_user);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void setData(OrderBean.PageBeanBean.ListBean data) {
            tvOrderNo.setText("订单号：" + data.getServiceComboOrderNo());
            int status = data.getServiceOrderStatus();
            tvStatus.setText(status >= 0 && status < STATUS.length ? STATUS[status] : "");
            tvCate.setText(data.getServiceCateName());
            tvHouse.setText(data.getServiceProjectHouseName());
            tvUser.setText(data.getServiceOwnerName() + "  " + data.getServiceOwnerPhone());
            tvTime.setText("预约时间：" + data.getServiceOrderTime());
        }
    }
}
