/*
 * Finds ParkInfoActivity's recycler and loading layout inside a root view and assigns them to the
 * activity's fields. unbind clears them again.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ParkInfoActivity_ViewBinding implements Unbinder {
    private ParkInfoActivity target;

    public ParkInfoActivity_ViewBinding(ParkInfoActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ParkInfoActivity_ViewBinding(ParkInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        ParkInfoActivity target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.loadLayout = null;
    }
}
