/*
 * Sets and clears tvTitle for SupplierAdapter.ChooseImgHolder, created by ButterKnife.bind in the
 * holder's constructor.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SupplierAdapter$ChooseImgHolder_ViewBinding implements Unbinder {
  private SupplierAdapter.ChooseImgHolder target;

  public SupplierAdapter$ChooseImgHolder_ViewBinding(SupplierAdapter.ChooseImgHolder target,
      View source) {
    this.target = target;

    // Fails at row creation if no TextView under source has this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplierAdapter.ChooseImgHolder target = this.target;
    // A repeat unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
