/*
 * Fills ReportFileView.gridView with the MyGridView found by id customGridView under a source
 * view. unbind clears the field, and a second unbind throws.
 */
package com.bradedex.housekeeper.pzxj.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.MyGridView;

public class ReportFileView_ViewBinding implements Unbinder {
  private ReportFileView target;

  public ReportFileView_ViewBinding(ReportFileView target) {
    // Uses the target itself as the view searched for the id.
    this(target, target);
  }

  public ReportFileView_ViewBinding(ReportFileView target, View source) {
    this.target = target;

    // Fails if no view with this id exists under source or it is not a MyGridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    ReportFileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.gridView = null;
  }
}
