/*
 * Fills the holder's tvCheckName from the inflated row when constructed and clears it again on
 * unbind.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CheckItemAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private CheckItemAdapter.DepotReviewHolder target;

  public CheckItemAdapter$DepotReviewHolder_ViewBinding(CheckItemAdapter.DepotReviewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row has no tv_checkName view or that view is not a
    // TextView.
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_checkName, "field 'tvCheckName'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckItemAdapter.DepotReviewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckName = null;
  }
}
