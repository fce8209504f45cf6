/*
 * Sets the fragment's rlvAdvan field to the RecyclerView with id rlv_advan under the given root
 * view, and fails if that view is missing or of another type; unbind clears the field again.
 */
package com.bradedex.cjcy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AdvanCommentCheckFragment_ViewBinding implements Unbinder {
  private AdvanCommentCheckFragment target;

  public AdvanCommentCheckFragment_ViewBinding(AdvanCommentCheckFragment target, View source) {
    this.target = target;

    target.rlvAdvan = Utils.findRequiredViewAsType(source, R.id.rlv_advan, "field 'rlvAdvan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvanCommentCheckFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAdvan = null;
  }
}
