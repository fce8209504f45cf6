/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter over a list: rows are inflated from the layout given and bound by bindViewHolder. */
public abstract class _BaseAdapter<T> extends BaseAdapter {

    /** A ListView row that finds its views by id (and remembers them). */
    public static class ViewHolder {
        public final View rootView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = rootView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }

    private final int layoutId;
    protected final List<T> list = new ArrayList<>();

    public _BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bindViewHolder(ViewHolder holder, int position, T item);

    /** The rows currently shown. */
    protected List<T> shownList() {
        return list;
    }

    @Override
    public int getCount() {
        return shownList().size();
    }

    @Override
    public T getItem(int position) {
        return shownList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, position, getItem(position));
        return convertView;
    }

    /** Replaces the rows with these and redraws. */
    public void _setItemToUpdate(List<T> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        onListChanged();
    }

    /** Adds these rows at the end and redraws. */
    public void _addItemToUpdate(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
        onListChanged();
    }

    protected void onListChanged() {
        notifyDataSetChanged();
    }
}
