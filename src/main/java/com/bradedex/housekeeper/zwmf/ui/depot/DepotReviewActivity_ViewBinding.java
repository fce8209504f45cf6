/*
 * Ties the depot review screen's tab strip and view pager fields to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup is required, so a missing or wrongly typed view fails during binding.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class DepotReviewActivity_ViewBinding implements Unbinder {
  private DepotReviewActivity target;

  public DepotReviewActivity_ViewBinding(DepotReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotReviewActivity_ViewBinding(DepotReviewActivity target, View source) {
    this.target = target;

    target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DepotReviewActivity target = this.target;
    // Unbinding works only once: a repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewTab = null;
    target.viewPager = null;
  }
}
