/*
 * Binds the three views that ReportWarningActivity needs (its pager, tab strip and loading layout)
 * into the activity's fields, and sets them back to null on unbind. Each view is looked up by id
 * and cast to its type, so a missing or mistyped view fails at bind time.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class ReportWarningActivity_ViewBinding implements Unbinder {
  private ReportWarningActivity target;

  /**
   * Uses the window's decor view as the root, so all three ids must exist somewhere in the
   * activity's content.
   */
  public ReportWarningActivity_ViewBinding(ReportWarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportWarningActivity_ViewBinding(ReportWarningActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.warningTab = Utils.findRequiredViewAsType(source, R.id.warning_tab, "field 'warningTab'", SmartTabLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ReportWarningActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.warningTab = null;
    target.loadLayout = null;
  }
}
