/*
 * Connects ReportApplyView's fields to views found in a source hierarchy, and later disconnects
 * them. ButterKnife.bind(target, source) reaches the two-argument constructor, which looks up each
 * id and casts the view to the field's type. The one-argument form searches the target itself.
 * unbind nulls every field and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportApplyView_ViewBinding implements Unbinder {
  private ReportApplyView target;

  public ReportApplyView_ViewBinding(ReportApplyView target) {
    this(target, target);
  }

  public ReportApplyView_ViewBinding(ReportApplyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when an id is
    // missing or the view has another type, so layout_report_apply must contain all eight ids with
    // matching types.
    target.delayTitleTv = Utils.findRequiredViewAsType(source, R.id.delay_title, "field 'delayTitleTv'", TextView.class);
    target.delayTimeTv = Utils.findRequiredViewAsType(source, R.id.delay_time, "field 'delayTimeTv'", TextView.class);
    target.delayReasonTitleTv = Utils.findRequiredViewAsType(source, R.id.delay_reason_title, "field 'delayReasonTitleTv'", TextView.class);
    target.delayReasonContentTv = Utils.findRequiredViewAsType(source, R.id.delay_reason_tv, "field 'delayReasonContentTv'", TextView.class);
    target.closeReasonTitleTv = Utils.findRequiredViewAsType(source, R.id.close_reason_title, "field 'closeReasonTitleTv'", TextView.class);
    target.closeReasonContentTv = Utils.findRequiredViewAsType(source, R.id.close_reason_tv, "field 'closeReasonContentTv'", TextView.class);
    target.multiImgView = Utils.findRequiredViewAsType(source, R.id.multi_img, "field 'multiImgView'", MultiImgView.class);
    target.examineHint= Utils.findRequiredViewAsType(source, R.id.examine_hint, "field 'examineHint'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportApplyView target = this.target;
    // Clearing target right after this check is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delayTitleTv = null;
    target.delayTimeTv = null;
    target.delayReasonTitleTv = null;
    target.delayReasonContentTv = null;
    target.closeReasonTitleTv = null;
    target.closeReasonContentTv = null;
    target.multiImgView = null;
    target.examineHint = null;
  }
}
