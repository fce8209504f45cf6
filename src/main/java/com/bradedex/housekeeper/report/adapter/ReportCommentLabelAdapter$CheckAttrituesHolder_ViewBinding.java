/*
 * Links CheckAttrituesHolder's tvLabel field to the tv_label view, and nulls it on unbind. The
 * lookup throws if that view is missing or is not a TextView. unbind works once only: target is
 * cleared before the field, so a repeat call throws IllegalStateException.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportCommentLabelAdapter$CheckAttrituesHolder_ViewBinding implements Unbinder {
  private ReportCommentLabelAdapter.CheckAttrituesHolder target;

  public ReportCommentLabelAdapter$CheckAttrituesHolder_ViewBinding(
      ReportCommentLabelAdapter.CheckAttrituesHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportCommentLabelAdapter.CheckAttrituesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
