/*
 * Copies five required views (status, person name and time texts, the examine-message layout and
 * the multi-image view) from the layout onto ReportDelayStatusActivity's fields. Unbind nulls the
 * same five fields so the activity no longer holds the views. No click listeners are attached, so
 * there is nothing else to release.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.MultiImgView;

/**
 * Report delay status activity view binding.
 */
public class ReportDelayStatusActivity_ViewBinding implements Unbinder {
  private ReportDelayStatusActivity target;

  /**
   * Report delay status activity view binding.
   */
  public ReportDelayStatusActivity_ViewBinding(ReportDelayStatusActivity target) {
    // With no source view given, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Report delay status activity view binding.
   */
  public ReportDelayStatusActivity_ViewBinding(ReportDelayStatusActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of another type, so binding fails on the first
    // absent view.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.examinMsgLayout = Utils.findRequiredViewAsType(source, R.id.examine_msg, "field 'examinMsgLayout'", LinearLayout.class);
    target.multiImgView = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multiImgView'", MultiImgView.class);
  }

  @Override
  public void unbind() {
    ReportDelayStatusActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.personNameTv = null;
    target.timeTv = null;
    target.examinMsgLayout = null;
    target.multiImgView = null;
  }
}
