/*
 * Assigns StaffEquipmentListActivity's tab layout and view pager from a root view by id, throwing
 * if either is missing or has another type, and nulls both in unbind, which may be called only
 * once.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class StaffEquipmentListActivity_ViewBinding implements Unbinder {
  private StaffEquipmentListActivity target;

  public StaffEquipmentListActivity_ViewBinding(StaffEquipmentListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StaffEquipmentListActivity_ViewBinding(StaffEquipmentListActivity target, View source) {
    this.target = target;

    target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StaffEquipmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the exception above.
    this.target = null;

    target.reviewTab = null;
    target.viewPager = null;
  }
}
