/*
 * ListView adapter of rows sorted by letter, for a list beside a ZzLetterSideBar: subclasses
 * give the row layout, make the row's holder and bind it; the side bar asks for the first row of
 * a letter.
 */
package hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hik.business.bbg.pephone.commonlib.widget.lettersidebar.ZzLetterSideBar;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSortListViewAdapter<T, VH extends BaseViewHolder> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    public BaseSortListViewAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract int getLayoutId();

    public abstract VH getViewHolder(View view);

    public abstract void bindValues(VH holder, int position);

    public void updateListView(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    /** The first row whose letter is the given one, or -1. */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (letter.equals(ZzLetterSideBar.letterOf(String.valueOf(mDatas.get(i))))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindValues(holder, position);
        return convertView;
    }
}
