/*
 * Wires TappingDetailActivity's annotated fields and its click handler to views found under a root
 * view, and clears them again. Every lookup is required, so a missing id or a view of another type
 * fails at once with an exception naming the field. Both clickable views route to the single
 * onClick, which switches on the view id.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TappingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private TappingDetailActivity target;

    /**
     * Kept only so unbind can detach the listener later.
     */
    private View commentView;
    private View cancelView;

    public TappingDetailActivity_ViewBinding(TappingDetailActivity target) {
        // The window's decor view is the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TappingDetailActivity_ViewBinding(final TappingDetailActivity target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_requestDate, "field 'tvRequestDate'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'layoutCancel'", ViewGroup.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        commentView = view;
        // The debouncing listener drops repeated clicks arriving in quick succession, so a fast
        // double tap on cancel opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TappingDetailActivity target = this.target;
        // unbind is single use; the nulled target is the only state showing the fields were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.recyclerView = null;
        target.tvNo = null;
        target.tvRequestDate = null;
        target.tvNote = null;
        target.tvHouseName = null;
        target.tvName = null;
        target.tvDate = null;
        target.layoutCancel = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through the anonymous listeners.
        commentView.setOnClickListener(null);
        commentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
