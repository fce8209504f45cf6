/*
 * The core elements of the equipment being stocked in: each row names an element and takes its
 * value, which is written back to the element as it is typed.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.bean.CoresBean;

public class CoresAdapter extends MyBaseAdapter<CoresBean> {

    public CoresAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_cores, parent, false);
        final CoresBean item = getItem(position);
        ((TextView) view.findViewById(R.id.core_name)).setText(item.getName());
        EditText value = view.findViewById(R.id.core_value);
        value.setText(item.getCoreValue());
        value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setCoreValue(s.toString().trim());
            }
        });
        return view;
    }
}
