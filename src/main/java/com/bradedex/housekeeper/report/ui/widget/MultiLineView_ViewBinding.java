/*
 * Fills MultiLineView's three annotated fields by id from a source view and clears them again.
 * Each lookup throws if the id is missing or the view has another type. The one-argument
 * constructor searches the target itself, while MultiLineView passes its inflated child as the
 * source.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MultiLineView_ViewBinding implements Unbinder {
  private MultiLineView target;

  @UiThread
  public MultiLineView_ViewBinding(MultiLineView target) {
    this(target, target);
  }

  @UiThread
  public MultiLineView_ViewBinding(MultiLineView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMust'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiLineView target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMust = null;
    target.content = null;
  }
}
