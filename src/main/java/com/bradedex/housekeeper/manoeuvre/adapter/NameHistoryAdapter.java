/*
 * Shows each NameBean's user name in a list_item_name_history row, reusing a recycled view when
 * one is given.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.manoeuvre.bean.NameBean;

public class NameHistoryAdapter extends MyBaseAdapter<NameBean> {

    public NameHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when there is no recycled view to reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_name_history, null);
        }
        TextView name = BaseViewHolder.get(view, R.id.name);
        name.setText(getItem(i).getUserName());
        return view;
    }
}
