/*
 * Connects MeterRechargeActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields, then attaches a click listener to the name, type, status
 * and submit views that forwards to onClick. It keeps those four clickable views so that unbind
 * can detach their listeners and drop every reference. After unbind the binding cannot be used
 * again.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MeterRechargeActivity_ViewBinding implements Unbinder {
    private MeterRechargeActivity target;

    private View llNameView;
    private View llTypeView;
    private View llHasView;
    private View butSubmitView;

    public MeterRechargeActivity_ViewBinding(MeterRechargeActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public MeterRechargeActivity_ViewBinding(final MeterRechargeActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is missing or the view has a different
        // type, rather than leaving a null field behind.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvHasRecharge = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tvHasRecharge'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
        llNameView = view;
        // The debouncing listener ignores a click that comes right after another one. This keeps a
        // double tap from running onClick twice, for example opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        llTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_has, "method 'onClick'");
        llHasView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_submit, "method 'onClick'");
        butSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MeterRechargeActivity target = this.target;
        // Guards against a second unbind: target is nulled on the next line, so a repeat call
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.edAmount = null;
        target.tvType = null;
        target.tvHasRecharge = null;
        target.tv_hint = null;

        // Detaching the listeners removes the anonymous classes' hold on target, so these views no
        // longer keep the activity reachable.
        llNameView.setOnClickListener(null);
        llNameView = null;
        llTypeView.setOnClickListener(null);
        llTypeView = null;
        llHasView.setOnClickListener(null);
        llHasView = null;
        butSubmitView.setOnClickListener(null);
        butSubmitView = null;
    }
}
