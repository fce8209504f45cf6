/*
 * Fills the list activity's RecyclerView, SmartRefreshLayout and LoadingLayout fields from a root
 * view, and nulls them on unbind. The one-argument constructor uses the window's decor view as the
 * root. A missing or mistyped id fails with an exception naming the field. The activity's fields
 * must stay visible from this package for these direct assignments to compile.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssignTasksListActivity_ViewBinding implements Unbinder {
    private AssignTasksListActivity target;

    public AssignTasksListActivity_ViewBinding(AssignTasksListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssignTasksListActivity_ViewBinding(AssignTasksListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        AssignTasksListActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind is caught here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.loading = null;
    }
}
