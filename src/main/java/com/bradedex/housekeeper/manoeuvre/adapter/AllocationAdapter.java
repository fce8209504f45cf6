/*
 * Fills list_item_allocation rows from AllocationBean items: the name field shows the step
 * leader's name, and the typename field shows the step overview. Views passed back for recycling
 * are reused instead of being inflated again.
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
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBean;

public class AllocationAdapter extends MyBaseAdapter<AllocationBean> {

    public AllocationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // With a null parent, the row's root layout params come from the list, not from the
            // XML.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_allocation, null);
        }
        TextView name = BaseViewHolder.get(view, R.id.name);
        TextView time = BaseViewHolder.get(view, R.id.time);
        TextView typename = BaseViewHolder.get(view, R.id.typename);
        name.setText(getItem(position).getStepLeaderName());
        typename.setText(getItem(position).getStepOverview());
        return view;
    }
}
