/*
 * Shows stock in/out records in a ListView through MyBaseAdapter. Each row reads the record and
 * its nested stock and resource to show operation type, serial number, name, price, quantity with
 * unit, status and update time, and colors the status by its exact text.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.OutPutBean;

public class OutPutAdapter extends MyBaseAdapter<OutPutBean.DataBean.InoutBean> {
    public OutPutAdapter(Context context) {
        super(context);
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
        type.setText(getItem(position).getOperatorType());
        // getStock() and getStock().getResource() must both be non-null for every record, or
        // binding the row throws NullPointerException.
        model.setText(getItem(position).getStock().getResource().getSerialNumber());
        typename.setText(getItem(position).getStock().getResource().getName());
        // The text is built by string concatenation, so an app price of 12.5 shows as "单价：¥12.5",
        // and an app number of 3 with unit "箱" shows as "数量：3箱".
        price.setText("单价：¥" + getItem(position).getStock().getAppPrice());
        num.setText("数量：" + getItem(position).getAppNumber() + getItem(position).getStock().getResource().getUnit());
        status.setText(getItem(position).getStatus());
        time.setText(getItem(position).getUpdateTime());
        // "审核不通过" is red, "审核通过" is green, and any other status, null included, falls back to
        // R.color.status. Because every path sets a color, a recycled row can't keep an earlier
        // row's color.
        if ("审核不通过".equals(getItem(position).getStatus())) {
            status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
        } else if ("审核通过".equals(getItem(position).getStatus())) {
            status.setTextColor(context.getResources().getColor(R.color.color_459920));
        } else {
            status.setTextColor(context.getResources().getColor(R.color.status));
        }
        return convertView;
    }
}
