/*
 * Binds FaceDoorOwnerInfoDetailActivity's list, loading layout and add button by id, and routes
 * add-button clicks to its onViewClicked through a DebouncingOnClickListener. unbind reverses this
 * by clearing the fields and the listener, and may run only once.
 */
package com.bradedex.housekeeper.manager.ui.facedoor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class FaceDoorOwnerInfoDetailActivity_ViewBinding implements Unbinder {
  private FaceDoorOwnerInfoDetailActivity target;

  /**
   * Kept apart from target.tvAdd so unbind can still detach the click listener after the
   * activity's fields are cleared.
   */
  private View tvAddView;

  public FaceDoorOwnerInfoDetailActivity_ViewBinding(FaceDoorOwnerInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceDoorOwnerInfoDetailActivity_ViewBinding(final FaceDoorOwnerInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    // One lookup serves both the field and the click method, so the error text names both if
    // tv_add is missing.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaceDoorOwnerInfoDetailActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.loadLayout = null;
    target.tvAdd = null;

    // Removing the listener drops the reference to target held by the anonymous listener.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
