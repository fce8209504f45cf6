/*
 * Looks up the report detail screen's loading layout, number text and content container and stores
 * them in the activity's fields. No view gets a listener, so unbind only clears the fields, and it
 * can succeed only once.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class PatrolReportDetailActivity_ViewBinding implements Unbinder {
  private PatrolReportDetailActivity target;

  public PatrolReportDetailActivity_ViewBinding(PatrolReportDetailActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolReportDetailActivity_ViewBinding(PatrolReportDetailActivity target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'tvNumber'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatrolReportDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.tvNumber = null;
    target.llContent = null;
  }
}
