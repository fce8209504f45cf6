/*
 * Connects AwaitAuditFragment's three view fields to the views in its layout and clears them
 * again. The constructor looks each view up by id and casts it, failing if a required view is
 * absent; the string names the field for that error. unbind may run once: it drops the target
 * first, so a second call throws.
 */
package com.bradedex.cjcy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AwaitAuditFragment_ViewBinding implements Unbinder {
  private AwaitAuditFragment target;

  public AwaitAuditFragment_ViewBinding(AwaitAuditFragment target, View source) {
    this.target = target;

    target.rlvApproval = Utils.findRequiredViewAsType(source, R.id.rlv_approval, "field 'rlvApproval'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AwaitAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvApproval = null;
    target.refreshLayout = null;
    target.llytNoData = null;
  }
}
