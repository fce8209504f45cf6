/*
 * Binds the four ReportTextView fields by id from a source view and clears them again on unbind.
 * Each lookup throws if the view is missing or has the wrong type, and the message names the
 * field.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportTextView_ViewBinding implements Unbinder {
  private ReportTextView target;

  public ReportTextView_ViewBinding(ReportTextView target) {
    // The one-argument form uses the target itself as the view to search.
    this(target, target);
  }

  public ReportTextView_ViewBinding(ReportTextView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportTextView target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.imageView = null;
    target.sign = null;
  }
}
