/*
 * Binds flat EnvironmentBacklogBean items into the same list_item_equipment row layout. Every
 * field is copied straight from the bean with a label prefix, and the status label is colored by
 * approval result.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.EnvironmentBacklogBean;

public class EquipmentAdapter extends MyBaseAdapter<EnvironmentBacklogBean> {
    public EquipmentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list passes no recycled view. Otherwise the existing
        // row is refilled.
        if (convertView == null) {convertView= LayoutInflater.from(context).inflate(R.layout.list_item_equipment, parent, false);}
        TextView type=BaseViewHolder.get(convertView,R.id.type);
        TextView companynames=BaseViewHolder.get(convertView,R.id.companynames);
        TextView model=BaseViewHolder.get(convertView,R.id.model);
        TextView typename=BaseViewHolder.get(convertView,R.id.typename);
        TextView price=BaseViewHolder.get(convertView,R.id.price);
        TextView num=BaseViewHolder.get(convertView,R.id.num);
        TextView status=BaseViewHolder.get(convertView,R.id.status);
        TextView time=BaseViewHolder.get(convertView,R.id.time);
        type.setText(getItem(position).getType());
        companynames.setText(getItem(position).getCompanyname());
        model.setText(getItem(position).getModel());
        typename.setText(getItem(position).getTypename());
        // The labels are prefixed in code. For example, a price of 12.5 and a num of 3 show
        // "单价：12.5" and "数量：3".
        price.setText("单价："+getItem(position).getPrice());
        num.setText("数量："+getItem(position).getNum());
        status.setText(getItem(position).getStatus());
        time.setText(getItem(position).getTime());
            // Red marks a rejected status and green an approved one. Every other value, null
            // included, uses R.color.status. The color is always reset because a reused row keeps
            // its previous color.
            if ("审核不通过".equals(getItem(position).getStatus())){
                status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
            }else if ("审核通过".equals(getItem(position).getStatus())){
                status.setTextColor(context.getResources().getColor(R.color.color_459920));
            }else{
                status.setTextColor(context.getResources().getColor(R.color.status));
            }
        return convertView;

    }

}
