/*
 * Binds the two view fields of ReportFindActivity to its layout. The constructor looks each id up
 * under the source view (the window decor view by default) and fails if one is missing or has the
 * wrong type. unbind clears the fields and can succeed only once.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ReportTitleView;

public class ReportFindActivity_ViewBinding implements Unbinder {
  private ReportFindActivity target;

  public ReportFindActivity_ViewBinding(ReportFindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportFindActivity_ViewBinding(ReportFindActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ReportTitleView.class);
  }

  @Override
  public void unbind() {
    ReportFindActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleView = null;
  }
}
