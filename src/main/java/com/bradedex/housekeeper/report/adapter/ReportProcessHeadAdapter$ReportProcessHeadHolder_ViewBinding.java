/*
 * Connects a ReportProcessHeadHolder to the views of its inflated row. The constructor looks up
 * each id in source and stores the view in the matching holder field. unbind later clears those
 * same fields, so the holder stops referencing the row's views.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportProcessHeadAdapter$ReportProcessHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the bindings as cleared.
   */
  private ReportProcessHeadAdapter.ReportProcessHeadHolder target;

  public ReportProcessHeadAdapter$ReportProcessHeadHolder_ViewBinding(
      ReportProcessHeadAdapter.ReportProcessHeadHolder target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail with an exception naming the field when an
    // id is absent from source. The typed variant also checks that the view is a TextView or an
    // ImageView.
    target.viewStart = Utils.findRequiredView(source, R.id.view_start, "field 'viewStart'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewCircle = Utils.findRequiredViewAsType(source, R.id.view_circle, "field 'viewCircle'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.viewEnd = Utils.findRequiredView(source, R.id.view_end, "field 'viewEnd'");
  }

  /**
   * Can only succeed once, since a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ReportProcessHeadAdapter.ReportProcessHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStart = null;
    target.tvTime = null;
    target.viewCircle = null;
    target.tvContent = null;
    target.line = null;
    target.viewEnd = null;
  }
}
