/*
 * A vertical LinearLayoutManager for a RecyclerView inside a scrolling screen: it doesn't scroll
 * itself, so the outer view scrolls the whole list.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
