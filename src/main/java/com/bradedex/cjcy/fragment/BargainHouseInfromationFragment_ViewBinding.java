/*
 * Fills BargainHouseInfromationFragment's list field from the rlv_advan view in the given layout
 * and releases it on unbind. A missing view makes the constructor fail with an error naming the
 * field. unbind clears the target reference first, so a repeated call throws instead of touching
 * the fragment twice.
 */
package com.bradedex.cjcy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class BargainHouseInfromationFragment_ViewBinding implements Unbinder {
  private BargainHouseInfromationFragment target;

  public BargainHouseInfromationFragment_ViewBinding(BargainHouseInfromationFragment target,
      View source) {
    this.target = target;

    target.rlvAdvan = Utils.findRequiredViewAsType(source, R.id.rlv_advan, "field 'rlvAdvan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BargainHouseInfromationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAdvan = null;
  }
}
