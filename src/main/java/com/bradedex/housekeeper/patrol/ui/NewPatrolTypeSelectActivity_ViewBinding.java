/*
 * Attaches NewPatrolTypeSelectActivity's two mode-selection views to its onViewClicked method with
 * ButterKnife debouncing click listeners. No fields are bound, only click handlers, so unbind
 * simply detaches those listeners.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NewPatrolTypeSelectActivity_ViewBinding implements Unbinder {
    private NewPatrolTypeSelectActivity target;

    private View view7f090c32;

    private View view7f090c33;

    public NewPatrolTypeSelectActivity_ViewBinding(NewPatrolTypeSelectActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewPatrolTypeSelectActivity_ViewBinding(final NewPatrolTypeSelectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_selectMachine, "method 'onViewClicked'");
        view7f090c32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_selectNFC, "method 'onViewClicked'");
        view7f090c33 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f090c32.setOnClickListener(null);
        view7f090c32 = null;
        view7f090c33.setOnClickListener(null);
        view7f090c33 = null;
    }
}
