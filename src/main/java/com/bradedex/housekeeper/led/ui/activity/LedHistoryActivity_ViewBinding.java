/*
 * Binds LedHistoryActivity's list, refresh layout and loading layout fields to their views by id,
 * and clears them again on unbind. Lookup uses the given root view, or the window's decor view
 * when only the activity is passed.
 */
package com.bradedex.housekeeper.led.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LedHistoryActivity_ViewBinding implements Unbinder {
  private LedHistoryActivity target;

  public LedHistoryActivity_ViewBinding(LedHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LedHistoryActivity_ViewBinding(LedHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'scrollView'", SmartRefreshLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LedHistoryActivity target = this.target;
    // A second unbind is rejected, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.loadLayout = null;
  }
}
