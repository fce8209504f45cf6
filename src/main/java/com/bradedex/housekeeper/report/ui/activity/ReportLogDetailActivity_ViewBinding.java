/*
 * Binds the detail screen's one view, the ll_all_view LinearLayout, into ReportLogDetailActivity's
 * llAllView field, and clears that field again on unbind.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportLogDetailActivity_ViewBinding implements Unbinder {
  private ReportLogDetailActivity target;

  @UiThread
  public ReportLogDetailActivity_ViewBinding(ReportLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportLogDetailActivity_ViewBinding(ReportLogDetailActivity target, View source) {
    this.target = target;

    target.llAllView = Utils.findRequiredViewAsType(source, R.id.ll_all_view, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportLogDetailActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here rather than touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllView = null;
  }
}
