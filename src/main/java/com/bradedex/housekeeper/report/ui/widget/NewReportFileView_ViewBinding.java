/*
 * Looks up the MyGridView with id customGridView under a source view and stores it in a
 * NewReportFileView's gridView field, then sets it back to null on unbind.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class NewReportFileView_ViewBinding implements Unbinder {
  private NewReportFileView target;

  public NewReportFileView_ViewBinding(NewReportFileView target) {
    this(target, target);
  }

  public NewReportFileView_ViewBinding(NewReportFileView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    NewReportFileView target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
