/*
 * Connects InspectedListActivity's @BindView fields to the list, refresh layout, title bar and
 * loading overlay in a given root. unbind nulls them once and rejects a repeated call.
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

public class InspectedListActivity_ViewBinding implements Unbinder {
  private InspectedListActivity target;

  public InspectedListActivity_ViewBinding(InspectedListActivity target) {
    // With no root given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InspectedListActivity_ViewBinding(InspectedListActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or has a different view class, so all four views must be
    // in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    InspectedListActivity target = this.target;
    // target is cleared before the fields, so a second call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nb_title_bar = null;
    target.loading = null;
  }
}
