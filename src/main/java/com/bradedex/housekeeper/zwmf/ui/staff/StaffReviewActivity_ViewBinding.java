/*
 * Binds StaffReviewActivity's tab strip and pager from the view tree when constructed. unbind
 * releases them once; a second call throws.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class StaffReviewActivity_ViewBinding implements Unbinder {
  private StaffReviewActivity target;

  public StaffReviewActivity_ViewBinding(StaffReviewActivity target) {
    // Looks up views in the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffReviewActivity_ViewBinding(StaffReviewActivity target, View source) {
    this.target = target;

    target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StaffReviewActivity target = this.target;
    // A null target means unbind already ran, so repeat calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewTab = null;
    target.viewPager = null;
  }
}
