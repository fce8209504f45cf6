/*
 * Connects a ReportTitleView's recyclerView field to the view with that id inside a source view,
 * and disconnects it again on unbind. The one-argument constructor searches the target view
 * itself. unbind works once; a second call throws because the target has already been cleared.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportTitleView_ViewBinding implements Unbinder {
  private ReportTitleView target;

  @UiThread
  public ReportTitleView_ViewBinding(ReportTitleView target) {
    this(target, target);
  }

  @UiThread
  public ReportTitleView_ViewBinding(ReportTitleView target, View source) {
    this.target = target;

    // Fails with an exception naming 'recyclerView' if the id is missing from the source or is not
    // a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTitleView target = this.target;
    // Clearing target before the fields means any later unbind call ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
