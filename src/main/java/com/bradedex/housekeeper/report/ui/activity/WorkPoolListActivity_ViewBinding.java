/*
 * Connects three views of a WorkPoolListActivity layout to the activity's fields when constructed,
 * and clears them again in unbind. Lookups search a root view, which defaults to the activity
 * window's decor view. Each lookup fails if the id is missing or the view has a different type.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkPoolListActivity_ViewBinding implements Unbinder {

  private WorkPoolListActivity target;

  public WorkPoolListActivity_ViewBinding(WorkPoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkPoolListActivity_ViewBinding(WorkPoolListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    WorkPoolListActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
  }
}
