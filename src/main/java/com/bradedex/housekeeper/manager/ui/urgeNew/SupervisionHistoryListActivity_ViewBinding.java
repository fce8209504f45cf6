/*
 * Binds the history list's loading layout, recycler view and refresh layout into the activity's
 * fields, and clears them on unbind. No click listeners are set here.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupervisionHistoryListActivity_ViewBinding implements Unbinder {
  private SupervisionHistoryListActivity target;

  public SupervisionHistoryListActivity_ViewBinding(SupervisionHistoryListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SupervisionHistoryListActivity_ViewBinding(SupervisionHistoryListActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here with the field name
    // in the error message.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupervisionHistoryListActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.recyclerView = null;
    target.smart = null;
  }
}
