/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: rows are inflated from the layout given (or from
 * getLayoutResource(position)) and bound by bindViewHolder. When the list is empty and
 * getEmptyLayoutResource() names a layout, one empty row is shown and bound by onBindEmptyViewHolder.
 */
public abstract class _BaseRecyclerAdapter<T> extends RecyclerView.Adapter<_ViewHolder> {
    private static final int TYPE_EMPTY = -1000;

    private final int layoutId;
    private final List<T> list = new ArrayList<>();
    /** For each view type, a position that has it, so its layout can be asked for. */
    private final SparseIntArray typePositions = new SparseIntArray();

    public _BaseRecyclerAdapter(int layoutId) {
        this(layoutId, null);
    }

    public _BaseRecyclerAdapter(List<T> list) {
        this(0, list);
    }

    public _BaseRecyclerAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    protected abstract void bindViewHolder(_ViewHolder holder, int position, T item);

    /** The row layout for this position; by default the one given to the constructor. */
    protected int getLayoutResource(int position) {
        return layoutId;
    }

    /** The layout shown when there are no rows, or 0 for none. */
    protected int getEmptyLayoutResource() {
        return 0;
    }

    protected void onBindEmptyViewHolder(_ViewHolder holder) {
    }

    protected int __getItemViewType(int position) {
        return 0;
    }

    private boolean showsEmpty() {
        return list.isEmpty() && getEmptyLayoutResource() != 0;
    }

    @Override
    public final int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        int type = __getItemViewType(position);
        typePositions.put(type, position);
        return type;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : list.size();
    }

    @Override
    public _ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_EMPTY ? getEmptyLayoutResource()
                : getLayoutResource(typePositions.get(viewType, 0));
        return new _ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(_ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            onBindEmptyViewHolder(holder);
        } else {
            bindViewHolder(holder, position, list.get(position));
        }
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getListData() {
        return list;
    }

    public boolean _isEmpty() {
        return list.isEmpty();
    }

    /** Replaces the rows with these and redraws. */
    public void _setItemToUpdate(List<T> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Adds these rows at the end and redraws. */
    public void _addItemToUpdate(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Inserts one row at this position and redraws. */
    public void _addItemToUpdate(int position, T item) {
        list.add(position, item);
        notifyDataSetChanged();
    }

    /** Removes this row and redraws. */
    public void _removeItemToUpdate(T item) {
        list.remove(item);
        notifyDataSetChanged();
    }
}
