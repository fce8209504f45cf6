/*
 * The core elements of a piece of equipment, each with its value, read only.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.bean.CoresBean;

public class CoresTextAdapter extends MyBaseAdapter<CoresBean> {

    public CoresTextAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_cores, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.core_name)).setText(getItem(position).getName());
        EditText value = convertView.findViewById(R.id.core_value);
        value.setEnabled(false);
        value.setText(getItem(position).getCoreValue());
        return convertView;
    }
}
