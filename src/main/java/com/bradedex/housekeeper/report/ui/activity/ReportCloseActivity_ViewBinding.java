/*
 * Looks up ReportCloseActivity's single ReportFileView by the required id file_view and sets it
 * back to null in unbind. unbind throws if it is called a second time.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;

public class ReportCloseActivity_ViewBinding implements Unbinder {
  private ReportCloseActivity target;

  public ReportCloseActivity_ViewBinding(ReportCloseActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCloseActivity_ViewBinding(ReportCloseActivity target, View source) {
    this.target = target;

    target.reportFileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'reportFileView'", ReportFileView.class);
  }

  @Override
  public void unbind() {
    ReportCloseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportFileView = null;
  }
}
