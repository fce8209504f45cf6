/*
 * Binds the title bar, list, refresh layout and loading view of RushOrderHallListActivity by
 * resource id, and clears them again. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted
 * field name appears in its message.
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

public class RushOrderHallListActivity_ViewBinding implements Unbinder {
  private RushOrderHallListActivity target;

  public RushOrderHallListActivity_ViewBinding(RushOrderHallListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RushOrderHallListActivity_ViewBinding(RushOrderHallListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nbTitleBar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nbTitleBar'", NavigationBarView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    RushOrderHallListActivity target = this.target;
    // Clearing target after the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nbTitleBar = null;
    target.loading = null;
  }
}
