/*
 * Sets ChooseDepotHolder's single tvName field to the tv_name TextView of the row, failing at once
 * if it is missing or of another type. It clears the field on unbind, which may run only once.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseTypeAdapter$ChooseDepotHolder_ViewBinding implements Unbinder {
  private ChooseTypeAdapter.ChooseDepotHolder target;

  public ChooseTypeAdapter$ChooseDepotHolder_ViewBinding(ChooseTypeAdapter.ChooseDepotHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseTypeAdapter.ChooseDepotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
