/*
 * Chips of the charge-record filters (building, pay type): one text tile per entry, the chosen
 * one in the accent colour. Subclasses say what an entry shows and whether it is chosen.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

abstract class SelectAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data;

    SelectAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    abstract String text(T item);

    abstract boolean selected(T item);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView chip = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        chip.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (32 * density)));
        chip.setGravity(Gravity.CENTER);
        T item = data.get(position);
        chip.setText(text(item));
        boolean on = selected(item);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setStroke(1, on ? Color.parseColor("#D71438") : Color.parseColor("#D1D1D1"));
        chip.setBackground(bg);
        chip.setTextColor(on ? Color.parseColor("#D71438") : Color.parseColor("#666666"));
        return chip;
    }
}
