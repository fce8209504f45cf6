/*
 * Assigns the processing-records screen's log list, loading layout and node header to the
 * activity's fields. When no source view is given, it searches the window's decor view. Each
 * lookup is required, so a layout missing any of the three ids fails when binding.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ReportProcessingRecordsActivity_ViewBinding implements Unbinder {
  private ReportProcessingRecordsActivity target;

  @UiThread
  public ReportProcessingRecordsActivity_ViewBinding(ReportProcessingRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportProcessingRecordsActivity_ViewBinding(ReportProcessingRecordsActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.head_recyclerView, "field 'headRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportProcessingRecordsActivity target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.headRecyclerView = null;
  }
}
