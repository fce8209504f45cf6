/*
 * Sets the fragment's rlvApproval, refreshLayout and llytNoData fields to the views with ids
 * rlv_approval, refreshLayout and llyt_no_data under the root view, and fails if any of them is
 * missing or of the wrong type. unbind sets all three back to null.
 */
package com.bradedex.cjcy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlreadyAuditFragment_ViewBinding implements Unbinder {
  private AlreadyAuditFragment target;

  public AlreadyAuditFragment_ViewBinding(AlreadyAuditFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.rlvApproval = Utils.findRequiredViewAsType(source, R.id.rlv_approval, "field 'rlvApproval'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlreadyAuditFragment target = this.target;
    // A cleared binding has a null target, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvApproval = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
