/*
 * Stores the activity's required list view in pointPlanList on construction and nulls it on
 * unbind, so the activity holds no view reference after teardown.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PointPlanListActivity_ViewBinding implements Unbinder {
  private PointPlanListActivity target;

  public PointPlanListActivity_ViewBinding(PointPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointPlanListActivity_ViewBinding(PointPlanListActivity target, View source) {
    this.target = target;

    target.pointPlanList = Utils.findRequiredViewAsType(source, R.id.point_plan_list, "field 'pointPlanList'", ListView.class);
  }

  @Override
  public void unbind() {
    PointPlanListActivity target = this.target;
    // Unbind works only once: target is nulled just below, so a second call throws rather than
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointPlanList = null;
  }
}
