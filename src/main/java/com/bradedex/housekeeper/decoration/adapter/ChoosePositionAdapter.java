/*
 * One row per inspection position of the current level (its name); ChoosePositionActivity swaps
 * the list's contents when the user goes down a level.
 */
package com.bradedex.housekeeper.decoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.decoration.bean.MPositionBean;

import java.util.List;

public class ChoosePositionAdapter extends BaseAdapter {
    private Context context;
    private List<MPositionBean> beans;

    public ChoosePositionAdapter(Context context, List<MPositionBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(beans.get(position).getName());
        return convertView;
    }
}
