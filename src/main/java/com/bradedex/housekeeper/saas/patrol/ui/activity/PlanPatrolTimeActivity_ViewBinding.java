/*
 * Binds PlanPatrolTimeActivity's three TextView fields for type, cycle and times to views found by
 * id under the given root, throwing if any is missing or of another type. unbind nulls them and
 * the held activity, so getPlanTimes must not run after it, and a second unbind throws.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PlanPatrolTimeActivity_ViewBinding implements Unbinder {
  private PlanPatrolTimeActivity target;

  public PlanPatrolTimeActivity_ViewBinding(PlanPatrolTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanPatrolTimeActivity_ViewBinding(PlanPatrolTimeActivity target, View source) {
    this.target = target;

    target.tvPatrolType = Utils.findRequiredViewAsType(source, R.id.tv_patrolType, "field 'tvPatrolType'", TextView.class);
    target.tvPatrolCycle = Utils.findRequiredViewAsType(source, R.id.tv_patrolCycle, "field 'tvPatrolCycle'", TextView.class);
    target.tvPatrolTime = Utils.findRequiredViewAsType(source, R.id.tv_patrolTime, "field 'tvPatrolTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanPatrolTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatrolType = null;
    target.tvPatrolCycle = null;
    target.tvPatrolTime = null;
  }
}
