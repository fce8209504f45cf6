/*
 * Binds ScanTaskActivity's tab strip and pager from the window's decor view into its fields, and
 * nulls them again on unbind. No click listeners are attached.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class ScanTaskActivity_ViewBinding implements Unbinder {
  private ScanTaskActivity target;

  public ScanTaskActivity_ViewBinding(ScanTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanTaskActivity_ViewBinding(ScanTaskActivity target, View source) {
    this.target = target;

    target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScanTaskActivity target = this.target;
    // Nulling target before clearing makes a repeat call throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewTab = null;
    target.viewPager = null;
  }
}
