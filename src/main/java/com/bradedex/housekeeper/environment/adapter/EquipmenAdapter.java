/*
 * Binds in/out stock records (OutPutBean.DataBean.InoutBean) into list_item_equipment rows. Each
 * row shows the operator type, the resource serial number and name, the app price, the app number,
 * the creation time and a colored status label. The isunreturn flag is fixed at construction. When
 * it is true, every row shows a pending-return label instead of the record's own status.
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

public class EquipmenAdapter extends MyBaseAdapter<OutPutBean.DataBean.InoutBean> {
    /**
     * Set once in the constructor. When true, every row shows "待归还" in the plain status color,
     * whatever status the record carries.
     */
    private boolean isunreturn;

    public EquipmenAdapter(Context context, boolean isunreturn) {
        super(context);
        this.isunreturn=isunreturn;
    }

    @Override
    public View getMyView(final int position, View convertView, final ViewGroup parent) {
        // Inflates only when no recycled row is offered. Passing parent with attachToRoot false
        // gives the view the parent's layout params without adding it to the list twice.
        if (convertView == null) {convertView= LayoutInflater.from(context).inflate(R.layout.list_item_equipment, parent, false);}
        TextView type=BaseViewHolder.get(convertView,R.id.type);
        TextView companynames=BaseViewHolder.get(convertView,R.id.companynames);
        TextView model=BaseViewHolder.get(convertView,R.id.model);
        TextView typename=BaseViewHolder.get(convertView,R.id.typename);
        TextView price=BaseViewHolder.get(convertView,R.id.price);
        TextView num=BaseViewHolder.get(convertView,R.id.num);
        TextView status=BaseViewHolder.get(convertView,R.id.status);
        TextView time=BaseViewHolder.get(convertView,R.id.time);
        type.setText(getItem(position).getOperatorType());
        model.setText(getItem(position).getStock().getResource().getSerialNumber());
        typename.setText(getItem(position).getStock().getResource().getName());
        // The price is the yuan sign followed by appPrice exactly as the bean returns it.
        price.setText("单价：¥"+getItem(position).getStock().getAppPrice());
        if ("出库".equals(getItem(position).getOperatorType())){
            num.setText("数量："+(getItem(position).getBeforeNumber()-getItem(position).getAfterNumber())+getItem(position).getStock().getResource().getUnit());
        }else if ("入库".equals(getItem(position).getOperatorType())){
            num.setText("数量："+(getItem(position).getAfterNumber()-getItem(position).getBeforeNumber())+getItem(position).getStock().getResource().getUnit());
        }
        if ("归还".equals(getItem(position).getOperatorType())){
            num.setText("数量："+"1"+getItem(position).getStock().getResource().getUnit());
        }
        num.setText("数量："+getItem(position).getAppNumber()+"");
        time.setText(getItem(position).getCreateTime());
        // Both the text and the color are set in every branch because a recycled row still carries
        // the color of the record it showed before.
        if (isunreturn){
            status.setText("待归还");
            status.setTextColor(context.getResources().getColor(R.color.status));
        }else{
            status.setText(getItem(position).getStatus());
            // A rejected status ("审核不通过") is red and an approved one ("审核通过") is green. Anything
            // else, including null, falls back to R.color.status. Calling equals on the literal
            // means a null status never throws.
            if ("审核不通过".equals(getItem(position).getStatus())){
                status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
            }else if ("审核通过".equals(getItem(position).getStatus())){
                status.setTextColor(context.getResources().getColor(R.color.color_459920));
            }else{
                status.setTextColor(context.getResources().getColor(R.color.status));
            }
        }

        return convertView;

    }

}
