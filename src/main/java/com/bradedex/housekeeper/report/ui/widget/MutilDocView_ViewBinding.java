/*
 * Sets and clears MutilDocView's recyclerView field by id. The lookup throws if recycler_view is
 * absent or not a RecyclerView; unbind drops the target before nulling the field, so a second call
 * throws IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MutilDocView_ViewBinding implements Unbinder {
  private MutilDocView target;

  @UiThread
  public MutilDocView_ViewBinding(MutilDocView target) {
    this(target, target);
  }

  @UiThread
  public MutilDocView_ViewBinding(MutilDocView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutilDocView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
