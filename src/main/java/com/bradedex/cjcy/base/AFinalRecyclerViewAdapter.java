/*
 * The list adapter base of the takeover screens: holds the rows, lets subclasses make and fill
 * their view holders, and hands row taps to one OnItemClickListener.
 */
package com.bradedex.cjcy.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class AFinalRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context m_Context;
    protected Activity m_Activity;
    protected LayoutInflater m_Inflater;
    protected OnItemClickListener<T> mOnItemClickListener;
    private final List<T> list = new ArrayList<>();

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        default void onItemLongClick(View view, int position, T item) {
        }
    }

    public AFinalRecyclerViewAdapter(Context context) {
        m_Context = context;
        m_Activity = context instanceof Activity ? (Activity) context : null;
        m_Inflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    /** Shows these rows instead of the current ones (none for null). */
    public void refreshList(List<T> rows) {
        list.clear();
        if (rows != null) {
            list.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /** Adds these rows after the current ones. */
    public void appendToList(List<T> rows) {
        if (rows != null) {
            list.addAll(rows);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
