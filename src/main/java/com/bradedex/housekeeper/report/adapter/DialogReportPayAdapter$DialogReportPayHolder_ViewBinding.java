/*
 * Attaches the pay holder's method text and divider view by id and releases them on unbind. The
 * divider is fetched as a plain View, so any view type is accepted there. The text lookup fails
 * unless the view is a TextView.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DialogReportPayAdapter$DialogReportPayHolder_ViewBinding implements Unbinder {
  private DialogReportPayAdapter.DialogReportPayHolder target;

  public DialogReportPayAdapter$DialogReportPayHolder_ViewBinding(
      DialogReportPayAdapter.DialogReportPayHolder target, View source) {
    this.target = target;

    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    DialogReportPayAdapter.DialogReportPayHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMethod = null;
    target.line = null;
  }
}
