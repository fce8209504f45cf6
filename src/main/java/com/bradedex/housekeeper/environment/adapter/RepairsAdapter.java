/*
 * Lists repair requests in a ListView through MyBaseAdapter. Each row shows the resource's name
 * and serial number, the reason, the creation time and the creator.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.RepairsListBean;

public class RepairsAdapter extends MyBaseAdapter<RepairsListBean.DataBean.RepairsBean> {
    public RepairsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_repairs, parent, false);
        }
        TextView type = BaseViewHolder.get(convertView, R.id.type);
        TextView typename = BaseViewHolder.get(convertView, R.id.typename);
        TextView note = BaseViewHolder.get(convertView, R.id.note);

        TextView repairsname = BaseViewHolder.get(convertView, R.id.repairsname);
        TextView time = BaseViewHolder.get(convertView, R.id.time);
        // Reading the name and serial number assumes getResource() is non-null for every repair,
        // or binding throws NullPointerException. Note that the name goes into the view with id
        // type and the serial number into the view with id typename.
        type.setText(getItem(position).getResource().getName());
        typename.setText(getItem(position).getResource().getSerialNumber());
        note.setText(getItem(position).getReason());
        time.setText(getItem(position).getCreateTime());
        repairsname.setText(getItem(position).getCreateBy());
        return convertView;
    }
}
