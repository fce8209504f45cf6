/*
 * List adapter that holds its rows (mDataList) for a subclass that makes and binds its own view
 * holders. The changes of the rows don't redraw by themselves: the caller notifies.
 */
package hik.business.bbg.pephone.commonlib.recylerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void addAll(Collection<? extends T> data) {
        if (data != null) {
            mDataList.addAll(data);
        }
    }

    public void add(T item) {
        mDataList.add(item);
    }

    public T remove(int position) {
        return mDataList.remove(position);
    }

    /** Replaces the rows and redraws. */
    public void reset(Collection<? extends T> data) {
        mDataList.clear();
        addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
