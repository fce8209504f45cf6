/*
 * Binds ReportLogDetailView1's five view fields by id from a source hierarchy and releases them on
 * unbind. Every id is required and type-checked, so a layout that lacks one of them, or holds it
 * as another widget type, throws at construction. The single-argument constructor searches the
 * view itself.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView1_ViewBinding implements Unbinder {
  private ReportLogDetailView1 target;

  public ReportLogDetailView1_ViewBinding(ReportLogDetailView1 target) {
    this(target, target);
  }

  public ReportLogDetailView1_ViewBinding(ReportLogDetailView1 target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportLogDetailView1 target = this.target;
    // Guards against a second unbind: the first call clears the target reference, so a repeat call
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.sign = null;
    target.layout = null;
    target.imgLeft = null;
  }
}
