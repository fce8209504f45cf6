/*
 * Links CheckAttrituesHolder's tvLabel field to the tv_label view, and clears it on unbind. The
 * lookup throws if that view is missing or is not a TextView. A second unbind throws
 * IllegalStateException, because target was already set to null.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportDetailsLabelAdapter$CheckAttrituesHolder_ViewBinding implements Unbinder {
  private ReportDetailsLabelAdapter.CheckAttrituesHolder target;

  public ReportDetailsLabelAdapter$CheckAttrituesHolder_ViewBinding(
      ReportDetailsLabelAdapter.CheckAttrituesHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDetailsLabelAdapter.CheckAttrituesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
