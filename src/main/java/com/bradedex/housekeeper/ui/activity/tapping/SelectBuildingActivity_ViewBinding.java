/*
 * Connects SelectBuildingActivity's @BindView fields to the views with ids recycler_view and
 * smart_refresh_layout, and clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectBuildingActivity_ViewBinding implements Unbinder {
  private SelectBuildingActivity target;

  public SelectBuildingActivity_ViewBinding(SelectBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBuildingActivity_ViewBinding(SelectBuildingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so the
    // layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectBuildingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running again, and
    // nulling the fields stops the activity from holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
