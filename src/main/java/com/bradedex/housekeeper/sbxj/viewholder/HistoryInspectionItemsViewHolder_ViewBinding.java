/*
 * Assigns HistoryInspectionItemsViewHolder's single OptionItemView from the row view, throwing if
 * the id is missing or the view has another type, and clears it on unbind.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class HistoryInspectionItemsViewHolder_ViewBinding implements Unbinder {
  private HistoryInspectionItemsViewHolder target;

  public HistoryInspectionItemsViewHolder_ViewBinding(HistoryInspectionItemsViewHolder target,
      View source) {
    this.target = target;

    target.oi_inspection_items = Utils.findRequiredViewAsType(source, R.id.oi_inspection_items, "field 'oi_inspection_items'", OptionItemView.class);
  }

  @Override
  public void unbind() {
    HistoryInspectionItemsViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oi_inspection_items = null;
  }
}
