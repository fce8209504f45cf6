/*
 * Finds reviewTab and viewPager in DepotEquipmentListActivity's window by id, and fails if either
 * view is missing or of the wrong type. unbind clears both fields, and a second unbind call throws
 * because target is already null.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class DepotEquipmentListActivity_ViewBinding implements Unbinder {
  private DepotEquipmentListActivity target;

  public DepotEquipmentListActivity_ViewBinding(DepotEquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotEquipmentListActivity_ViewBinding(DepotEquipmentListActivity target, View source) {
    this.target = target;

    target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DepotEquipmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the field resets below.
    this.target = null;

    target.reviewTab = null;
    target.viewPager = null;
  }
}
