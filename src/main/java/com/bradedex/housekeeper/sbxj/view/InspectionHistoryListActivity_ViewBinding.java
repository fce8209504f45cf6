/*
 * Fills the activity's view fields by looking up each required view id under a root view and
 * casting it to the field's type. unbind later clears those fields and the stored activity
 * reference, and it may run only once.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 巡检历史
 */
public class InspectionHistoryListActivity_ViewBinding implements Unbinder {
  private InspectionHistoryListActivity target;

  public InspectionHistoryListActivity_ViewBinding(InspectionHistoryListActivity target) {
    // The window's decor view is used as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionHistoryListActivity_ViewBinding(InspectionHistoryListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nbTitleBar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nbTitleBar'", NavigationBarView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    InspectionHistoryListActivity target = this.target;
    // A second unbind call throws instead of nulling fields again, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nbTitleBar = null;
    target.loading = null;
  }
}
