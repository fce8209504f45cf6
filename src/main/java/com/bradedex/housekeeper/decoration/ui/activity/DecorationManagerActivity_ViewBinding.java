/*
 * Fills the activity's title bar and two grid fields from views found by id in a root view, and
 * unbind clears those fields again.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.NavigationView;

public class DecorationManagerActivity_ViewBinding implements Unbinder {
    private DecorationManagerActivity target;

    public DecorationManagerActivity_ViewBinding(DecorationManagerActivity target) {
        // Uses the window's decor view as the root in which the views are searched.
        this(target, target.getWindow().getDecorView());
    }

    public DecorationManagerActivity_ViewBinding(DecorationManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted name appears in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
        target.rvFitmentXj= Utils.findRequiredViewAsType(source, R.id.rv_fitment_xj, "field 'rvFitmentXj'", RecyclerView.class);
        target.rvFitmentElse= Utils.findRequiredViewAsType(source, R.id.rv_fitment_else, "field 'rvFitmentElse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DecorationManagerActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvFitmentXj=null;
        target.rvFitmentElse=null;
    }
}
