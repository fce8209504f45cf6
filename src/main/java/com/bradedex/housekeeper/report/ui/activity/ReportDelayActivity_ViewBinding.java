/*
 * Finds the activity's required file view in the layout and stores it on the activity, then clears
 * it on unbind; the one-argument constructor searches the window's whole decor view.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;

/**
 * Report delay activity view binding.
 */
public class ReportDelayActivity_ViewBinding implements Unbinder {
  private ReportDelayActivity target;

  /**
   * Report delay activity view binding.
   */
  public ReportDelayActivity_ViewBinding(ReportDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Report delay activity view binding.
   */
  public ReportDelayActivity_ViewBinding(ReportDelayActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is absent or the view is not a ReportFileView, so the
    // layout must contain it.
    target.reportFileView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'reportFileView'", ReportFileView.class);
  }

  @Override
  public void unbind() {
    ReportDelayActivity target = this.target;
    // A binding unbinds only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportFileView = null;
  }
}
