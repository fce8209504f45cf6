/*
 * Base RecyclerView adapter that keeps its items in a list and reports the list size as the item
 * count; subclasses supply the view holders and the binding. Only reset calls
 * notifyDataSetChanged, so after add, clear, addAll or remove the caller must notify the adapter
 * itself.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<U, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V> {
    protected List<U> mDataList = new ArrayList<>();
    protected Context mContext;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void add(U item) {
        mDataList.add(item);
    }

    public void clear() {
        mDataList.clear();
    }

    /**
     * A null collection is ignored, so reset(null) simply empties the list.
     */
    public void addAll(Collection<U> collection) {
        if (collection != null) {
            mDataList.addAll(collection);
        }
    }

    /**
     * An index at or above the list size is ignored instead of throwing.
     */
    public void remove(int index) {
        if (mDataList.size() > index) {
            mDataList.remove(index);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made to it change the adapter's data.
     */
    public List<U> getDataList() {
        return mDataList;
    }

    public void reset(Collection<U> collection) {
        clear();
        addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position past the end instead of throwing.
     */
    public U getItem(int position) {
        if (position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
