/*
 * Binds and releases the fragment's RecyclerView field. The constructor finds rlv_advan in the
 * inflated view and assigns it, and unbind sets it to null. unbind clears its target first, so
 * calling it twice throws IllegalStateException.
 */
package com.bradedex.cjcy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.rlvAdvan = Utils.findRequiredViewAsType(source, R.id.rlv_advan, "field 'rlvAdvan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAdvan = null;
  }
}
