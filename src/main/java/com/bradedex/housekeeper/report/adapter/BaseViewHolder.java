/*
 * Implements the holder pattern for ListView-style adapters. getViewHolder inflates a new row and
 * stores a fresh holder in its tag, or, for a recycled row, returns the holder already tagged on
 * it. getViewByViewId then finds each child view by id once per row and caches it in a
 * SparseArrayCompat, so later binds skip the tree search.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder {
    private SparseArrayCompat<View> viewSparseArrayCompat;
    private View convertView;

    //ViewHolder的构造方法
    public BaseViewHolder(View convertView) {
        viewSparseArrayCompat = new SparseArrayCompat<View>();
        this.convertView = convertView;
    }

    /*
     * 用以获取ViewHolder，如果已有convertView的存在，就直接获取，否则就创建新的
     */
    public static BaseViewHolder getViewHolder(Context context, int positon, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // Passes parent so the layout's params are resolved, but does not attach the row,
            // leaving the adapter view to add it.
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            BaseViewHolder holder = new BaseViewHolder(view);
            view.setTag(holder);
            return holder;
        } else {
            // A non-null convertView must have been created by this method, because its tag is
            // cast straight to BaseViewHolder.
            BaseViewHolder baseViewHolder = (BaseViewHolder) convertView.getTag();
            return baseViewHolder;
        }
    }

    /*
     * 用以根据相应的View ID获取控件，与此同时，如果存在就从SparseArrayCompat中取出，
     * 否则就从布局中寻找，并将其保存在SparseArrayCompat中
     */
    public View getViewByViewId(int viewId) {
        View view = viewSparseArrayCompat.get(viewId);
        // If the id is not in the row, findViewById yields null and a stored null still reads as a
        // miss, so that id is searched again on every call.
        if (null == view) {
            view = convertView.findViewById(viewId);
            viewSparseArrayCompat.put(viewId, view);
        }
        return view;
    }

    /*
     * 获取当前的convertView
     */
    public View getConvertView() {
        return convertView;
    }

}
