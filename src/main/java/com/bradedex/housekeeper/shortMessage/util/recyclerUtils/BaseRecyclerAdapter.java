/*
 * A RecyclerView adapter over one row layout and a list of items: setData appends a page,
 * clearDataAll empties the list, and each row is filled by convert(holder, position).
 */
package com.bradedex.housekeeper.shortMessage.util.recyclerUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, int position);

    public void setData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearDataAll() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataAll() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
