/*
 * The demander's stock messages (pending approvals, or the done list) in list_item_equipment rows:
 * the message type, supplier, stock name and number, price, quantity and time (an assessment
 * message shows its project in place of the stock); the done list also
 * shows each verdict, red when rejected and green when passed.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;

public class EnvironmentBacklogAdapter extends MyBaseAdapter<EnvironmentBean.DataBean> {
    private final boolean done;

    public EnvironmentBacklogAdapter(Context context, boolean done) {
        super(context);
        this.done = done;
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_equipment, parent, false);
        }
        TextView type = BaseViewHolder.get(convertView, R.id.type);
        TextView companynames = BaseViewHolder.get(convertView, R.id.companynames);
        TextView model = BaseViewHolder.get(convertView, R.id.model);
        TextView typename = BaseViewHolder.get(convertView, R.id.typename);
        TextView price = BaseViewHolder.get(convertView, R.id.price);
        TextView num = BaseViewHolder.get(convertView, R.id.num);
        TextView status = BaseViewHolder.get(convertView, R.id.status);
        TextView time = BaseViewHolder.get(convertView, R.id.time);
        EnvironmentBean.DataBean item = getItem(position);
        type.setText(item.getMessageType());
        companynames.setText(item.getSupplierName());
        // an assessment message names its project and has no stock, price or quantity
        boolean assessment = "评估".equals(item.getMessageType());
        typename.setText(assessment ? item.getProjectName() : item.getStockName());
        model.setText(assessment ? "" : item.getStockSerialNumber());
        price.setVisibility(assessment ? View.GONE : View.VISIBLE);
        num.setVisibility(assessment ? View.GONE : View.VISIBLE);
        price.setText("单价：" + item.getStockPrice());
        num.setText("数量：" + item.getStockNumber());
        time.setText(item.getCreateTime());
        status.setVisibility(done ? View.VISIBLE : View.GONE);
        status.setText(item.getStatus());
        if ("审核不通过".equals(item.getStatus())) {
            status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
        } else if ("审核通过".equals(item.getStatus())) {
            status.setTextColor(context.getResources().getColor(R.color.color_459920));
        } else {
            status.setTextColor(context.getResources().getColor(R.color.status));
        }
        return convertView;
    }
}
