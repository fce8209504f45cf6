/*
 * The base of the project's ListView adapters: it holds the rows in a list, answers count and
 * items from it, and leaves each row's view to the subclass's getMyView. setData replaces the
 * rows, addDataBottom appends a page, CleaerData empties the list; each redraws the list.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list = new ArrayList<>();
    /** the same rows, under the name the drill adapters read */
    protected List<T> data = list;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addDataBottom(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addDataTop(T item) {
        list.add(0, item);
        notifyDataSetChanged();
    }

    public void addDataBottom(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void CleaerData() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getMyView(position, convertView, parent);
    }

    public abstract View getMyView(int position, View convertView, ViewGroup parent);
}
