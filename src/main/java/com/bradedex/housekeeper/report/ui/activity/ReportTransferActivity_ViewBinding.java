/*
 * Finds the required file_view under the given root and assigns it to
 * ReportTransferActivity.reportFileView; unbind clears that field again. No listeners are
 * attached, so unbinding only has to drop the reference.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;

public class ReportTransferActivity_ViewBinding implements Unbinder {
  private ReportTransferActivity target;

  @UiThread
  public ReportTransferActivity_ViewBinding(ReportTransferActivity target) {
    // Uses the activity's decor view as the root for the id search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportTransferActivity_ViewBinding(ReportTransferActivity target, View source) {
    this.target = target;

    target.reportFileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'reportFileView'", ReportFileView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTransferActivity target = this.target;
    // Guards against a second unbind; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportFileView = null;
  }
}
