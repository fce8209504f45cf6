/*
 * Looks up the list, loading layout and refresh container in the activity's layout by resource id,
 * casts each to its expected type and stores it in the activity's field. unbind later nulls those
 * fields. The binding keeps a reference to the activity until unbind runs.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderPoolActivity_ViewBinding implements Unbinder {
  private WorkOrderPoolActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public WorkOrderPoolActivity_ViewBinding(WorkOrderPoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderPoolActivity_ViewBinding(WorkOrderPoolActivity target, View source) {
    this.target = target;

    target.grabSingleListView = Utils.findRequiredViewAsType(source, R.id.grab_single_list_view, "field 'grabSingleListView'", RecyclerView.class);
    target.grabSingleLoadLayout = Utils.findRequiredViewAsType(source, R.id.grab_single_load_layout, "field 'grabSingleLoadLayout'", LoadingLayout.class);
    target.grabSingleFragment = Utils.findRequiredViewAsType(source, R.id.grab_single_fragment, "field 'grabSingleFragment'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkOrderPoolActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grabSingleListView = null;
    target.grabSingleLoadLayout = null;
    target.grabSingleFragment = null;
  }
}
