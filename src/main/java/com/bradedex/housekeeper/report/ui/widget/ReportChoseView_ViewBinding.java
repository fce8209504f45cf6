/*
 * Binds and unbinds ReportChoseView's five fields. The two-argument constructor looks up each id
 * in the source and casts the view, throwing IllegalStateException if an id is missing or its type
 * doesn't match. unbind nulls the fields and the target, so a second call throws.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportChoseView_ViewBinding implements Unbinder {
  private ReportChoseView target;

  public ReportChoseView_ViewBinding(ReportChoseView target) {
    this(target, target);
  }

  public ReportChoseView_ViewBinding(ReportChoseView target, View source) {
    this.target = target;

    // All five ids must exist in layout_report_chose with matching view types for binding to
    // succeed.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportChoseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.sign = null;
    target.imgLeft = null;
    target.layout = null;
  }
}
