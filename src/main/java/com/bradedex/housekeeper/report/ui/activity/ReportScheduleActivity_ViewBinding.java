/*
 * Assigns ReportScheduleActivity's list, refresh layout and loading layout fields from views under
 * a root view, and clears them in unbind.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportScheduleActivity_ViewBinding implements Unbinder {
  private ReportScheduleActivity target;

  public ReportScheduleActivity_ViewBinding(ReportScheduleActivity target) {
    // The decor view serves as the root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportScheduleActivity_ViewBinding(ReportScheduleActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ReportScheduleActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
  }
}
