/*
 * Connects SortProjectFragment's rv and swipeRefreshLayout fields to the views with ids rv and
 * swipeRefreshLayout in the given source view, and clears them again on unbind.
 */
package com.bradedex.housekeeper.development.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SortProjectFragment_ViewBinding implements Unbinder {
    private SortProjectFragment target;

    @UiThread
    public SortProjectFragment_ViewBinding(SortProjectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or of another type, naming the field
        // in its message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortProjectFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipeRefreshLayout = null;
    }
}
