/*
 * Finds HouseActivity's list and loading layout by id, assigns them to its fields, and clears them
 * on unbind. Either lookup fails with the quoted field name if the view is missing or has another
 * type.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class HouseActivity_ViewBinding implements Unbinder {
  private HouseActivity target;

  public HouseActivity_ViewBinding(HouseActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HouseActivity_ViewBinding(HouseActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    HouseActivity target = this.target;
    // Unbinding twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loadLayout = null;
  }
}
