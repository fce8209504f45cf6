/*
 * Assigns UrgeNewHistoryListActivity's recyclerView, smart and loading fields from views looked up
 * by id under a root view, which is the activity's decor view by default. unbind sets those fields
 * and the stored target to null. A second unbind throws IllegalStateException, so each binding
 * must be released exactly once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UrgeNewHistoryListActivity_ViewBinding implements Unbinder {
    private UrgeNewHistoryListActivity target;

    public UrgeNewHistoryListActivity_ViewBinding(UrgeNewHistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UrgeNewHistoryListActivity_ViewBinding(UrgeNewHistoryListActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a view is missing or has the
        // wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        UrgeNewHistoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smart = null;
        target.loading = null;
    }
}
