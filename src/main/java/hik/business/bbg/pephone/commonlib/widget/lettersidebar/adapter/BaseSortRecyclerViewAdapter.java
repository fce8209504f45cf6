/*
 * RecyclerView adapter of rows sorted by letter, for a list beside a ZzLetterSideBar: subclasses
 * give the row layout, make the row's holder and bind it (calling initLetter); the side bar asks
 * for the first row of a letter. A header or footer layout id of 0 means none.
 */
package hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hik.business.bbg.pephone.commonlib.widget.lettersidebar.ZzLetterSideBar;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSortRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDatas;

    public BaseSortRecyclerViewAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract int getItemLayoutId();

    public abstract VH getViewHolder(View view, int viewType);

    public abstract int getFooterLayoutId();

    public abstract int getHeaderLayoutId();

    public void updateRecyclerView(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    /** Remembers the row's letter on its view, for the side bar. */
    protected void initLetter(VH holder, int position) {
        holder.itemView.setContentDescription(ZzLetterSideBar.letterOf(String.valueOf(mDatas.get(position))));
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
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
