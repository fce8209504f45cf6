/*
 * Looks up the device list and the cancel and submit buttons by id in a root view, checks their
 * types and stores them in the activity's fields. unbind clears those fields and throws if called
 * a second time. No click listeners are attached here; the activity sets its own in setOnclick.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.utils.ShapeTextView;

public class SelectTaskTransferDeviceActivity_ViewBinding implements Unbinder {
  private SelectTaskTransferDeviceActivity target;

  public SelectTaskTransferDeviceActivity_ViewBinding(
      SelectTaskTransferDeviceActivity target) {
    // With no root given, the activity's decor view is used, so all three ids must be present in
    // the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectTaskTransferDeviceActivity_ViewBinding(
      SelectTaskTransferDeviceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", ShapeTextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
    SelectTaskTransferDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCancel = null;
    target.tvSubmit = null;
  }
}
