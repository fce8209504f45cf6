/*
 * Binds SwitchProjectActivity's recycler view, loading layout and pull-to-refresh scroll view into
 * its fields, and nulls them on unbind, which may be called only once.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class SwitchProjectActivity_ViewBinding implements Unbinder {
  private SwitchProjectActivity target;

  public SwitchProjectActivity_ViewBinding(SwitchProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchProjectActivity_ViewBinding(SwitchProjectActivity target, View source) {
    this.target = target;

    // Each required lookup throws at construction if the id is absent or the view is not of the
    // stated class, including the custom LoadingLayout and PullToRefreshScrollView types.
    target.rvRegisterFirm = Utils.findRequiredViewAsType(source, R.id.rv_registerFirm, "field 'rvRegisterFirm'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    SwitchProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegisterFirm = null;
    target.loadLayout = null;
    // No listeners are attached here, so clearing the three fields is all unbind must do.
    target.scrollView = null;
  }
}
