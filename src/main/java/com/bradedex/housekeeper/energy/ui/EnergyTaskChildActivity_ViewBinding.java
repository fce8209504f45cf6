/*
 * Connects EnergyTaskChildActivity's four view fields to the views found by id under a given root,
 * and clears them in unbind; no click handlers are bound. The one-argument constructor searches
 * the window's decor view, so the layout must be set first. A missing or wrongly typed view fails
 * immediately, naming the field.
 */
package com.bradedex.housekeeper.energy.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EnergyTaskChildActivity_ViewBinding implements Unbinder {
  private EnergyTaskChildActivity target;

  public EnergyTaskChildActivity_ViewBinding(EnergyTaskChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnergyTaskChildActivity_ViewBinding(EnergyTaskChildActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.elMeterList = Utils.findRequiredViewAsType(source, R.id.el_meter_list, "field 'elMeterList'", ExpandableListView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnergyTaskChildActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.elMeterList = null;
    target.llType = null;
    target.llEmptyLayout = null;
  }
}
