/*
 * Tracks which of a set of registered views are selected, in either single-choice or multi-choice
 * mode, with each view's selected flag as the visible state and the index fields as the record.
 * addItem and quickAddItem tag each view with its position and send its clicks to onClick. Every
 * programmatic select and unselect also goes through onClick, so the listener fires the same way
 * for code and for taps. In single mode mSingleIndex and mSelectIndexs hold at most one position;
 * in multi mode mSelectIndexs holds positions in click order, limited by maxCount. Views must be
 * added before any select call.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.view.View;
import android.view.ViewGroup;

import com.bradedex.housekeeper.housemanger.R;

import java.util.ArrayList;

public class SelectHelper implements View.OnClickListener {
    private boolean isSingle;
    /**
     * Single mode only: when true, clicking the already chosen item clears it and leaves nothing
     * selected; when false, that click does nothing.
     */
    private boolean isSingleEmpty;
    private SelectListener listener;
    /**
     * -1 means no limit; checked only when a multi-mode click would add a selection.
     */
    private int maxCount = -1;

    private ArrayList<View> mViews = new ArrayList<>();
    private int mSingleIndex = -1;
    /**
     * Positions in the order they were selected; in single mode it is cleared and refilled so it
     * holds at most the one chosen position.
     */
    private ArrayList<Integer> mSelectIndexs = new ArrayList<>();

    public SelectHelper(boolean isSingle, boolean isSingleEmpty) {
        this.isSingle = isSingle;
        this.isSingleEmpty = isSingleEmpty;
    }

    public SelectHelper(boolean isSingle) {
        this(isSingle,false);
    }

    /**
     * Children are added in child order, so a child's position equals its child index only if no
     * views were added before this call.
     */
    public void quickAddItem(ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            addItem(view);
        }
    }

    public void addItem(View view) {
        mViews.add(view);
        // The tag is the view's index in mViews, read back by onClick; for example the third view
        // added gets 2.
        view.setTag(R.id.always, mViews.size()-1);
        view.setOnClickListener(this);
    }

    public void onSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range and already selected positions are ignored; anything else behaves like a tap,
     * so in single mode it replaces the previous choice and in multi mode it can be refused by
     * maxCount.
     */
    public void setSelect(int i) {
        if (i < 0 || i >= mViews.size()) {
            return;
        }
        if (mViews.get(i).isSelected()) {
            return;
        }
        this.onClick(mViews.get(i));
    }

    /**
     * -1 clears every selected view in either mode and fires onUnselect for each; any other
     * position works only in multi mode and only if that view is selected.
     */
    public void setUnselect(int i) {
        if (i == -1) {
            for (View view : mViews) {
                if (view.isSelected()) {
                    int mpos = (int) view.getTag(R.id.always);
                    this.mViews.get(mpos).setSelected(false);
                    this.mSingleIndex = -1;
                    mSelectIndexs.clear();
                    if (this.listener != null) {
                        this.listener.onUnselect(mpos, mViews.get(mpos));
                    }
                }
            }
            return;
        }
        if (this.isSingle) {
            return;
        }
        if (i < 0 || i >= mViews.size()) {
            return;
        }
        if (!mViews.get(i).isSelected()) {
            return;
        }
        this.onClick(mViews.get(i));
    }

    /**
     * Each unselected view is clicked in turn, so once maxCount is reached the remaining views are
     * refused and stay unselected.
     */
    public void setAllSelect() {
        if (this.isSingle) {
            return;
        }

        for (View view : mViews) {
            if (view.isSelected()) {
                continue;
            }
            this.onClick(view);
        }

    }

    public void setAllUnselect() {
        if (this.isSingle) {
            return;
        }

        for (View view : mViews) {
            if (!view.isSelected()) {
                continue;
            }
            this.onClick(view);
        }

    }

    public Integer getSingleIndex() {
        return mSingleIndex;
    }

    /**
     * The live list is returned, so changes made by the caller change the helper's own state.
     */
    public ArrayList<Integer> getSelectIndex() {
        return mSelectIndexs;
    }

    public ArrayList<View> getSelectView() {
        ArrayList<View> views = new ArrayList<>();
        for (Integer integer : mSelectIndexs) {
            views.add(mViews.get(integer));
        }
        return views;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in addItem, so only views registered through addItem
        // can reach this method.
        int p = (int) v.getTag(R.id.always);
        if (this.isSingle) {
            if (p == this.mSingleIndex) {
                if (isSingleEmpty) {
                    this.mViews.get(p).setSelected(false);
                    this.mSingleIndex = -1;
                    mSelectIndexs.clear();
                    if (listener != null) {
                        listener.onUnselect(p, mViews.get(p));
                    }
                }
                return;
            }
            // The old choice is cleared and reported before the new one is set, so the listener
            // always sees onUnselect before onSelect.
            if (this.mSingleIndex != -1) {
                this.mViews.get(this.mSingleIndex).setSelected(false);
                if (this.listener != null) {
                    this.listener.onUnselect(this.mSingleIndex, mViews.get(this.mSingleIndex));
                }
            }
            this.mSingleIndex = p;
            this.mViews.get(this.mSingleIndex).setSelected(true);
            mSelectIndexs.clear();
            mSelectIndexs.add(this.mSingleIndex);

            if (this.listener != null) {
                this.listener.onSelect(p, mViews.get(p));
            }
        } else {
            if (v.isSelected()) {
                // A boxed Integer makes remove(Object) delete the value p, not the element at
                // index p; with [3, 0] and p = 0 the list becomes [3], whereas an index removal
                // would drop the 3.
                this.mSelectIndexs.remove(new Integer(p));
                this.mViews.get(p).setSelected(false);

                if (this.listener != null) {
                    this.listener.onUnselect(p, mViews.get(p));
                }
            } else {
                // At the limit, a click on an unselected view is dropped with no callback; with
                // maxCount 2 and two views selected, a third click changes nothing.
                if (this.maxCount != -1) {
                    if (this.maxCount <= mSelectIndexs.size()) {
                        return;
                    }
                }

                this.mSelectIndexs.add(p);
                this.mViews.get(p).setSelected(true);

                if (this.listener != null) {
                    this.listener.onSelect(p, mViews.get(p));
                }
            }
        }
    }

    /**
     * Only later clicks are checked, so lowering the limit leaves existing extra selections in
     * place.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface SelectListener {
        void onSelect(int pos, View v);

        void onUnselect(int pos, View v);
    }
}
