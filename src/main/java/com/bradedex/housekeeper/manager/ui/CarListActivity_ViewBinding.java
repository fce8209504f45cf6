/*
 * Looks up the views in CarListActivity's layout, assigns them to its bound fields and routes
 * clicks on the submit view to onViewClicked. unbind reverses this. It clears the fields and
 * detaches the click listener, and it can run only once.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarListActivity_ViewBinding implements Unbinder {
    private CarListActivity target;

    /**
     * Kept so that unbind can remove the click listener from the submit view.
     */
    private View view2131301308;

    public CarListActivity_ViewBinding(CarListActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CarListActivity_ViewBinding(final CarListActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view2131301308 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too close together, so a rapid
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CarListActivity target = this.target;
        // A second unbind call throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.submit = null;
        target.smartRefreshLayout = null;
        target.loadLayout = null;

        view2131301308.setOnClickListener(null);
        view2131301308 = null;
    }
}
