/*
 * Connects NewPatrolActivity's three entry TextViews to its fields and sends their clicks to
 * onViewClicked. It uses ButterKnife helpers that throw if a required view is missing or has the
 * wrong type.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NewPatrolActivity_ViewBinding implements Unbinder {
    private NewPatrolActivity target;

    /**
     * The bound views are kept here so unbind can detach their click listeners.
     */
    private View view7f09167e;
    private View view7f09196f;
    private View view7f091935;

    public NewPatrolActivity_ViewBinding(NewPatrolActivity target) {
        // Searches the whole window's decor view, so it can only work after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public NewPatrolActivity_ViewBinding(final NewPatrolActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_begin_patrol, "field 'tvBeginPatrol' and method 'onViewClicked'");
        target.tvBeginPatrol = Utils.castView(view, R.id.tv_begin_patrol, "field 'tvBeginPatrol'", TextView.class);
        view7f09167e = view;
        // Each listener is a debouncing listener that forwards the clicked view, so onViewClicked
        // tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_point_manager, "field 'tvPointManager' and method 'onViewClicked'");
        target.tvPointManager = Utils.castView(view, R.id.tv_point_manager, "field 'tvPointManager'", TextView.class);
        view7f09196f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patrol_history, "field 'tvPatrolHistory' and method 'onViewClicked'");
        target.tvPatrolHistory = Utils.castView(view, R.id.tv_patrol_history, "field 'tvPatrolHistory'", TextView.class);
        view7f091935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewPatrolActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBeginPatrol = null;
        target.tvPointManager = null;
        target.tvPatrolHistory = null;

        // Listeners are removed as well as the fields being nulled, so the views no longer hold
        // callbacks into the activity.
        view7f09167e.setOnClickListener(null);
        view7f09167e = null;
        view7f09196f.setOnClickListener(null);
        view7f09196f = null;
        view7f091935.setOnClickListener(null);
        view7f091935 = null;
    }
}
