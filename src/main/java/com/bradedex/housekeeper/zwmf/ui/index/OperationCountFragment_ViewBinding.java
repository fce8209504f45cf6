/*
 * Wires OperationCountFragment's tab layout and pager fields to the views with ids review_tab and
 * viewPager1 in the given root view, and fails if either is absent or has the wrong type. unbind
 * clears both fields again, and a second unbind throws IllegalStateException because target is
 * nulled on the first call.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class OperationCountFragment_ViewBinding implements Unbinder {
  private OperationCountFragment target;

  public OperationCountFragment_ViewBinding(OperationCountFragment target, View source) {
    this.target = target;

    target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperationCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewTab = null;
    target.viewPager = null;
  }
}
