/*
 * Butter Knife binding for ReportRadioView. It fills the title, grid, required-mark and
 * description fields from a source view. Each lookup is required, so a missing id or wrong type
 * fails at bind time. unbind clears all four fields.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportRadioView_ViewBinding implements Unbinder {
  private ReportRadioView target;

  public ReportRadioView_ViewBinding(ReportRadioView target) {
    // Binding against the target itself means the ids are searched in its own view tree.
    this(target, target);
  }

  public ReportRadioView_ViewBinding(ReportRadioView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportRadioView target = this.target;
    // unbind is single-use; the nulled target makes any repeat call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.sign = null;
    target.tvDesc = null;
  }
}
