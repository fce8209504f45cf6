/*
 * Looks up the activity's title bar and radio group in a view tree, assigns them to its fields,
 * and nulls those fields again when unbound.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class ReportDealActivity_ViewBinding implements Unbinder {
  private ReportDealActivity target;

  public ReportDealActivity_ViewBinding(ReportDealActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDealActivity_ViewBinding(ReportDealActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ReportDealActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.radiogroup = null;
  }
}
