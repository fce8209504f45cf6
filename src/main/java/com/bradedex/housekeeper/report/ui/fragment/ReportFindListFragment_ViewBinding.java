/*
 * Binds ReportFindListFragment's recycler view, refresh layout and loading layout by resource id,
 * and nulls them again on unbind. No click listeners are attached, so unbind only clears fields. A
 * missing view or a view of the wrong type fails the lookup in the constructor.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportFindListFragment_ViewBinding implements Unbinder {
  private ReportFindListFragment target;

  public ReportFindListFragment_ViewBinding(ReportFindListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ReportFindListFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
  }
}
