/*
 * Looks up the three views that StockEquipmentActivity declares with @BindView under a root view
 * and assigns them to its fields, and unbind sets them back to null. The one-argument constructor
 * searches from the window's decor view. findRequiredViewAsType throws if an id is missing or the
 * view has a different type.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockEquipmentActivity_ViewBinding implements Unbinder {
  private StockEquipmentActivity target;

  public StockEquipmentActivity_ViewBinding(StockEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockEquipmentActivity_ViewBinding(StockEquipmentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StockEquipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.loadLayout = null;
    target.refresh = null;
  }
}
