/*
 * List adapter of the module: holds the rows, inflates the layout that getLayoutRes names for a
 * position (the layout is the view type) and hands each row to bindViewHolder. With
 * setNotifyOnChange(true) every change of the rows redraws the list.
 */
package hik.business.bbg.pephone.commonlib.recylerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T item, int viewType);
    }

    protected Context mContext;
    protected OnItemClickListener<T> mOnItemClickListener;
    private List<T> mData = new ArrayList<>();
    private boolean notifyOnChange;

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutRes(int position);

    protected abstract void bindViewHolder(RecyclerViewHolder holder, int position, int viewType, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        changed();
    }

    public void add(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            changed();
        }
    }

    /** Shows these items in place of the ones before; null shows none. */
    public void addItems(List<T> data) {
        setData(data);
    }

    public void clear() {
        mData.clear();
        changed();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    private void changed() {
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutRes(position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindViewHolder(holder, position, getItemViewType(position), getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
