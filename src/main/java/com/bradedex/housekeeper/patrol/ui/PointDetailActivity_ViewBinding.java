/*
 * Binds the views of a PointDetailActivity to its fields and clears them again through the
 * Unbinder contract. One constructor searches the window's decor view, the other a given root.
 * unbind works once; after it the activity's view fields are null.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // Searches the whole decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.oivPatrolNum = Utils.findRequiredViewAsType(source, R.id.oiv_patrol_num, "field 'oivPatrolNum'", OptionItemView.class);
    target.oivPointStatus = Utils.findRequiredViewAsType(source, R.id.oiv_point_status, "field 'oivPointStatus'", OptionItemView.class);
    target.oivPatrolTime = Utils.findRequiredViewAsType(source, R.id.oiv_patrol_time, "field 'oivPatrolTime'", OptionItemView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvPointName = null;
    target.oivPatrolNum = null;
    target.oivPointStatus = null;
    target.oivPatrolTime = null;
    target.tvContinue = null;
  }
}
