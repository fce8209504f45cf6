/*
 * Base for simple list adapters that owns the data list and row layout. For each row it gets a
 * holder from BaseViewHolder.getViewHolder, then leaves filling the views to the subclass's
 * convert.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用Adapter
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context context;
    private int layoutResId;
    public List<T> dataList;

    public CommonAdapter(Context context, int layoutResId, List<T> dataList) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return dataList !=null ? dataList.size() : 0;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Has no null check, unlike getCount, and expects a position within the count.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder viewHolder = BaseViewHolder.getViewHolder(context, i, view, viewGroup, layoutResId);
        convert(viewHolder,dataList.get(i),i);
        return viewHolder.getConvertView();
    }

    /**
     * Called on every bind with the holder, the row's item and its position. It should set every
     * view, because holders may be reused with old content.
     */
    protected abstract void convert(BaseViewHolder viewHolder, T item, int position);
}
