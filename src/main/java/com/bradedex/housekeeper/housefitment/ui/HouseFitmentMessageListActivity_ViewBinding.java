/*
 * Finds HouseFitmentMessageListActivity's recyclerView, loading layout and refresh layout under a
 * root view and stores them in its fields; a missing or wrongly typed view makes the lookup throw.
 * unbind clears the three fields and throws if called a second time, since the first call nulls
 * the target reference.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseFitmentMessageListActivity_ViewBinding implements Unbinder {
    private HouseFitmentMessageListActivity target;

    /**
     * Uses the decor view as the root, so setContentView must have run before this constructor.
     */
    public HouseFitmentMessageListActivity_ViewBinding(HouseFitmentMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseFitmentMessageListActivity_ViewBinding(HouseFitmentMessageListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HouseFitmentMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loading = null;
        target.smart = null;
    }
}
