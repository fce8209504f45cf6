/*
 * Binds the views of HouseFitmentFunctionActivity from a root view into its fields and sends
 * clicks on the llManager and llMessage rows to the activity's onViewClicked. The constructor does
 * every lookup and sets up both listeners at once. unbind reverses that work: it clears the
 * fields, detaches both listeners, and may run only once per binding.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.CircleImageView;

public class HouseFitmentFunctionActivity_ViewBinding implements Unbinder {
    private HouseFitmentFunctionActivity target;
    private View view2131299314;
    private View view2131299247;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this runs, or the required lookups throw.
     */
    public HouseFitmentFunctionActivity_ViewBinding(HouseFitmentFunctionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseFitmentFunctionActivity_ViewBinding(final HouseFitmentFunctionActivity target, View source) {
        this.target = target;

        View view;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.function = Utils.findRequiredViewAsType(source, R.id.function, "field 'function'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The same view is also kept in a field so that unbind can remove its listener later. The
        // debouncing listener drops a repeated click that arrives before the previous one has been
        // handled.
        view = Utils.findRequiredView(source, R.id.llManager, "field 'llManager' and method 'onViewClicked'");
        target.llManager = Utils.castView(view, R.id.llManager, "field 'llManager'", LinearLayout.class);
        view2131299314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMessage, "field 'llMessage' and method 'onViewClicked'");
        target.llMessage = Utils.castView(view, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
        view2131299247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseFitmentFunctionActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.view = null;
        target.function = null;
        target.name = null;
        target.llManager = null;
        target.llMessage = null;

        view2131299314.setOnClickListener(null);
        view2131299314 = null;
        view2131299247.setOnClickListener(null);
        view2131299247 = null;
    }
}
