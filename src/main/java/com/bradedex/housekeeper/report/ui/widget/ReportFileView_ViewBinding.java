/*
 * Binds ReportFileView's gridView field to the MyGridView with id customGridView found in a source
 * view, and clears that field on unbind.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class ReportFileView_ViewBinding implements Unbinder {
  private ReportFileView target;

  @UiThread
  public ReportFileView_ViewBinding(ReportFileView target) {
    // Uses the target view itself as the view to search.
    this(target, target);
  }

  @UiThread
  public ReportFileView_ViewBinding(ReportFileView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFileView target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
