/*
 * Connects a ReportEditTextView's three fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the target itself, while ReportEditTextView binds
 * against its inflated child instead.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportEditTextView_ViewBinding implements Unbinder {
  private ReportEditTextView target;

  public ReportEditTextView_ViewBinding(ReportEditTextView target) {
    this(target, target);
  }

  public ReportEditTextView_ViewBinding(ReportEditTextView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportEditTextView target = this.target;
    // unbind works only once: it nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.editText = null;
    target.sign = null;
  }
}
