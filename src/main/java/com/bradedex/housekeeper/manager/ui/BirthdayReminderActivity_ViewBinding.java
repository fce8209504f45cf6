/*
 * Connects BirthdayReminderActivity's three @BindView fields to their views by id inside a root
 * view.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * With the activity constructor, that root is the window's decor view; unbind sets all three
 * fields back to null.
 */
public class BirthdayReminderActivity_ViewBinding implements Unbinder {
  private BirthdayReminderActivity target;

  @UiThread
  public BirthdayReminderActivity_ViewBinding(BirthdayReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayReminderActivity_ViewBinding(BirthdayReminderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or not of the given type, so
    // a layout without these ids fails at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayReminderActivity target = this.target;
    // A second unbind fails here, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
    target.loadLayout = null;
  }
}
