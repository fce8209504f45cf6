/*
 * Wires DepartmentActivity's title, member list, bottom bar and select-all controls to a view
 * hierarchy, and removes that wiring on unbind. The constructor stores each required view in the
 * activity's fields. It attaches debouncing listeners to cancel, confirm and the select-all row,
 * all routed to onViewClicked, which switches on the view id. unbind may run only once.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.bradedex.com.library.widget.NavigationView;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  /**
   * Views that carry listeners, kept so unbind can detach them.
   */
  private View tvCancelView;
  private View tvConfirmView;
  private View llytAllSelectView;

  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    // Uses the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NavigationView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    View view;
    // Cancel, confirm and the select-all row each get both a field and a listener. A missing id or
    // a wrong view type throws an IllegalStateException naming the field.
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.bradedex.housekeeper.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.bradedex.housekeeper.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Each debouncing listener ignores further clicks until the current one has been dispatched on
    // the main thread, so a double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.rlv_member, "field 'rlvMember'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.llyt_all_select, "field 'llytAllSelect' and method 'onViewClicked'");
    target.llytAllSelect = Utils.castView(view, com.bradedex.housekeeper.R.id.llyt_all_select, "field 'llytAllSelect'", LinearLayout.class);
    llytAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSelectAll = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llytBottom = null;
    target.rlvMember = null;
    target.ivSelect = null;
    target.llytAllSelect = null;

    // Detaching the listeners keeps taps from reaching onViewClicked after the fields it uses have
    // been set to null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llytAllSelectView.setOnClickListener(null);
    llytAllSelectView = null;
  }
}
