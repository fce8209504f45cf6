/*
 * Connects OrderDetailActivity's list and five text views to its fields, and sends clicks on the
 * five text views to its single onViewClicked(View) handler. The constructor looks up each view in
 * source, assigns it to the target, and keeps every clickable view in its own field. unbind later
 * uses those fields to remove the listeners. A missing id makes Butterknife's findRequiredView
 * throw while binding. unbind may run only once; a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.fee.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * These hold the same views as the target's text view fields. Because unbind nulls the target
     * fields first, these are the only remaining handles for detaching the click listeners.
     */
    private View allOrderClick;
    private View tkStatus12Click;
    private View tkStatus14Click;
    private View tkStatus3Click;
    private View tkStatus13Click;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // The default source is the window's decor view, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // rv is only bound to a field; it gets no click listener.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", AppCompatTextView.class);
        allOrderClick = view;
        // A DebouncingOnClickListener ignores further clicks until its re-enable post runs, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method with the tapped view, so onViewClicked
                // has to tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tkStatus_12, "field 'tvTkStatus12' and method 'onViewClicked'");
        target.tvTkStatus12 = Utils.castView(view, R.id.tv_tkStatus_12, "field 'tvTkStatus12'", AppCompatTextView.class);
        tkStatus12Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tkStatus_14, "field 'tvTkStatus14' and method 'onViewClicked'");
        target.tvTkStatus14 = Utils.castView(view, R.id.tv_tkStatus_14, "field 'tvTkStatus14'", AppCompatTextView.class);
        tkStatus14Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tkStatus_3, "field 'tvTkStatus3' and method 'onViewClicked'");
        target.tvTkStatus3 = Utils.castView(view, R.id.tv_tkStatus_3, "field 'tvTkStatus3'", AppCompatTextView.class);
        tkStatus3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tkStatus_13, "field 'tvTkStatus13' and method 'onViewClicked'");
        target.tvTkStatus13 = Utils.castView(view, R.id.tv_tkStatus_13, "field 'tvTkStatus13'", AppCompatTextView.class);
        tkStatus13Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // The null target is the marker that bindings were already cleared; without this check a
        // second unbind would fail later on the nulled click fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding no longer holds the
        // activity.
        this.target = null;

        target.rv = null;
        target.tvAllOrder = null;
        target.tvTkStatus12 = null;
        target.tvTkStatus14 = null;
        target.tvTkStatus3 = null;
        target.tvTkStatus13 = null;

        // Detaching each listener removes the anonymous listener's hold on the final target
        // captured in the constructor.
        allOrderClick.setOnClickListener(null);
        allOrderClick = null;
        tkStatus12Click.setOnClickListener(null);
        tkStatus12Click = null;
        tkStatus14Click.setOnClickListener(null);
        tkStatus14Click = null;
        tkStatus3Click.setOnClickListener(null);
        tkStatus3Click = null;
        tkStatus13Click.setOnClickListener(null);
        tkStatus13Click = null;
    }
}
