/*
 * Assigns the file_view ReportFileView from the completion layout to ReportPaidActivity's
 * reportFileView field, and nulls it again on unbind.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;

public class ReportPaidActivity_ViewBinding implements Unbinder {
  private ReportPaidActivity target;

  @UiThread
  public ReportPaidActivity_ViewBinding(ReportPaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportPaidActivity_ViewBinding(ReportPaidActivity target, View source) {
    this.target = target;

    target.reportFileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'reportFileView'", ReportFileView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPaidActivity target = this.target;
    // unbind can run once only: the target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportFileView = null;
  }
}
