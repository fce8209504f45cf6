/*
 * Assigns UnCommitProjectFragment's rv and swipeRefreshLayout from the source view by their ids
 * and sets them back to null when unbind is called.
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

public class UnCommitProjectFragment_ViewBinding implements Unbinder {
    private UnCommitProjectFragment target;

    @UiThread
    public UnCommitProjectFragment_ViewBinding(UnCommitProjectFragment target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes findRequiredViewAsType fail with a
        // message naming the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnCommitProjectFragment target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipeRefreshLayout = null;
    }
}
