/*
 * Connects the filter chip holder's single text field to R.id.tv_content in the inflated row.
 * unbind clears it again and may run only once.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OrderFilterAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private OrderFilterAdapter.DepotReviewHolder target;

  public OrderFilterAdapter$DepotReviewHolder_ViewBinding(OrderFilterAdapter.DepotReviewHolder target,
      View source) {
    this.target = target;

    // This throws, naming the field, if the row has no TextView with this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFilterAdapter.DepotReviewHolder target = this.target;
    // Unbinding twice is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
