/*
 * Binds views from the SelectDeliverActivity layout into the activity's fields and sends clicks on
 * the cancel, confirm and select-all views to one onViewClicked method, which gets the clicked
 * view so it can tell them apart. The constructor looks views up in the given root, so it must run
 * after the content view is inflated. unbind undoes the binding and may be called only once.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.cjcy.widget.CustomRecyclerView;

import www.bradedex.com.library.widget.NavigationView;

public class SelectDeliverActivity_ViewBinding implements Unbinder {
  private SelectDeliverActivity target;

  private View view2131298298;

  private View view2131298562;

  private View view2131298563;

  public SelectDeliverActivity_ViewBinding(SelectDeliverActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDeliverActivity_ViewBinding(final SelectDeliverActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NavigationView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method so the failure says which binding broke.
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.bradedex.housekeeper.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can detach this listener later.
    view2131298298 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.bradedex.housekeeper.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131298563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, com.bradedex.housekeeper.R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view2131298562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvBranch = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.rlv_branch, "field 'rlvBranch'", CustomRecyclerView.class);
    target.rlvSelect = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.rlv_select, "field 'rlvSelect'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDeliverActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.title = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llytBottom = null;
    target.tvSelectAll = null;
    target.rlvBranch = null;
    target.rlvSelect = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131298563.setOnClickListener(null);
    view2131298563 = null;
    view2131298562.setOnClickListener(null);
    view2131298562 = null;
  }
}
