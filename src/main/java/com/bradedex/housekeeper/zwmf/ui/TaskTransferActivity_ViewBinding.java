/*
 * Assigns TaskTransferActivity's five TextView fields from views found by id under a root view,
 * and unbind sets them back to null. No click listeners are installed here, so taps on tvCancel
 * and tvSubmit get no handler from this class. The one-argument constructor searches from the
 * activity window's decor view, so it only works after the content view is set.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TaskTransferActivity_ViewBinding implements Unbinder {
  private TaskTransferActivity target;

  public TaskTransferActivity_ViewBinding(TaskTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskTransferActivity_ViewBinding(TaskTransferActivity target, View source) {
    // Every lookup is required: a missing id or a view that is not a TextView makes the
    // constructor throw, and the message names the field.
    this.target = target;

    target.tvZerenren = Utils.findRequiredViewAsType(source, R.id.tv_zerenren, "field 'tvZerenren'", TextView.class);
    target.tvXiezhuren = Utils.findRequiredViewAsType(source, R.id.tv_xiezhuren, "field 'tvXiezhuren'", TextView.class);
    target.tvRenwushebei = Utils.findRequiredViewAsType(source, R.id.tv_renwushebei, "field 'tvRenwushebei'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind a second time throws instead of
    // running again.
    this.target = null;

    target.tvZerenren = null;
    target.tvXiezhuren = null;
    target.tvRenwushebei = null;
    target.tvCancel = null;
    target.tvSubmit = null;
  }
}
