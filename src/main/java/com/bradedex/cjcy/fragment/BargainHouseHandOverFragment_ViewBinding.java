/*
 * Connects BargainHouseHandOverFragment's list field to the rlv_advan view and clears it again.
 * The constructor fails if that view is missing from the layout. unbind drops the target before
 * nulling the field, so calling it twice throws IllegalStateException.
 */
package com.bradedex.cjcy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class BargainHouseHandOverFragment_ViewBinding implements Unbinder {
  private BargainHouseHandOverFragment target;

  public BargainHouseHandOverFragment_ViewBinding(BargainHouseHandOverFragment target,
      View source) {
    this.target = target;

    target.rlvAdvan = Utils.findRequiredViewAsType(source, R.id.rlv_advan, "field 'rlvAdvan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BargainHouseHandOverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAdvan = null;
  }
}
