/*
 * A ListView adapter over a list of items: each row inflates getItemLayout() once, keeps the
 * holder createViewHolder made from it as the row's tag, and loadItemData binds an item to it.
 */
package hik.business.bbg.pephone.commonlib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T, VH> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    public void addAll(Collection<? extends T> data) {
        if (data != null) {
            mDataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        loadItemData(holder, getItem(position), position);
        return convertView;
    }

    public abstract int getItemLayout();

    public abstract void loadItemData(VH viewHolder, T t, int position);

    public abstract VH createViewHolder(View view);
}
