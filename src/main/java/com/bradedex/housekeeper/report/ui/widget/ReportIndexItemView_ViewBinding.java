/*
 * Fills ReportIndexItemView's three view fields from the given source hierarchy and clears them
 * again on unbind. Each lookup is required and type-checked, so an id that is absent from the
 * layout, or that holds another widget type, fails at construction with the quoted field name in
 * the message.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportIndexItemView_ViewBinding implements Unbinder {
  private ReportIndexItemView target;

  public ReportIndexItemView_ViewBinding(ReportIndexItemView target) {
    this(target, target);
  }

  public ReportIndexItemView_ViewBinding(ReportIndexItemView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportIndexItemView target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.img = null;
  }
}
