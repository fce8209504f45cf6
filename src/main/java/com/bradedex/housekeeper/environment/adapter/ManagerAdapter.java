/*
 * Shows ManagerBean entries as rows made of a title and an icon taken straight from each bean.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.ManagerBean;

public class ManagerAdapter extends MyBaseAdapter<ManagerBean> {
    public ManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {convertView= LayoutInflater.from(context).inflate(R.layout.list_item_manager, parent, false);}
        TextView title=BaseViewHolder.get(convertView,R.id.title);
        ImageView img=BaseViewHolder.get(convertView,R.id.img_manager);
        title.setText(getItem(position).getComment());
        // The bean's type value is passed straight to setImageResource, so it must hold a drawable
        // resource id, not a category code.
        img.setImageResource(getItem(position).getType());
        return convertView;

    }
}
