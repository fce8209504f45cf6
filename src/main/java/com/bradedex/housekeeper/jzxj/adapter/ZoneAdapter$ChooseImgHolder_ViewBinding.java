/*
 * Sets and clears tvTitle for ZoneAdapter.ChooseImgHolder; ButterKnife.bind in the holder's
 * constructor creates this object.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ZoneAdapter$ChooseImgHolder_ViewBinding implements Unbinder {
  private ZoneAdapter.ChooseImgHolder target;

  public ZoneAdapter$ChooseImgHolder_ViewBinding(ZoneAdapter.ChooseImgHolder target, View source) {
    this.target = target;

    // Throws at row creation if the id is missing or its view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZoneAdapter.ChooseImgHolder target = this.target;
    // unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
