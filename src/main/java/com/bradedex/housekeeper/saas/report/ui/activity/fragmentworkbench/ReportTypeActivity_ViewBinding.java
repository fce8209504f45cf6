/*
 * Binds ReportTypeActivity's RecyclerView and LoadingLayout by id through ButterKnife, from either
 * the activity's decor view or a given source view, and clears both fields on unbind.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class ReportTypeActivity_ViewBinding implements Unbinder {
  private ReportTypeActivity target;

  public ReportTypeActivity_ViewBinding(ReportTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportTypeActivity_ViewBinding(ReportTypeActivity target, View source) {
    this.target = target;

    target.rv_reportType = Utils.findRequiredViewAsType(source, R.id.rv_reportType, "field 'rv_reportType'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ReportTypeActivity target = this.target;
    // unbind nulls target first, so a second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reportType = null;
    target.layoutRoot = null;
  }
}
