/*
 * Connects JianZhaTaskFragment's recyclerView, loadLayout and refreshLayout fields to views found
 * by id in the given root view. Each lookup is required and typed, so a missing or wrongly typed
 * view fails at bind time. unbind nulls the fields again and may run only once.
 */
package com.bradedex.housekeeper.jzxj.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JianZhaTaskFragment_ViewBinding implements Unbinder {
  private JianZhaTaskFragment target;

  public JianZhaTaskFragment_ViewBinding(JianZhaTaskFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JianZhaTaskFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadLayout = null;
    target.refreshLayout = null;
  }
}
