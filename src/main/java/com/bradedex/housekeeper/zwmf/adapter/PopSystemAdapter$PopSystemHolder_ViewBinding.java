package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Connects the popup chip holder's text field to R.id.tv_content in its row and lets unbind clear
 * it.
 */
public class PopSystemAdapter$PopSystemHolder_ViewBinding implements Unbinder {
  private PopSystemAdapter.PopSystemHolder target;

  public PopSystemAdapter$PopSystemHolder_ViewBinding(PopSystemAdapter.PopSystemHolder target, View source) {
    this.target = target;

    // This throws, naming the field, if the row lacks a TextView with this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PopSystemAdapter.PopSystemHolder target = this.target;
    // Unbinding twice is refused with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
