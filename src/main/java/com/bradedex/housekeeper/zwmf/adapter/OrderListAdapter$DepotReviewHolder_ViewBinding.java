/*
 * Connects the work order row holder's nine text fields to their views inside one inflated row.
 * The holder's ButterKnife.bind call runs the constructor, with the row's item view as the source
 * to search. unbind nulls every field and the stored target, and it is allowed only once; a second
 * call throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OrderListAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.DepotReviewHolder target;

  /**
   * The target's fields are assigned directly, so they must be visible to this class rather than
   * private.
   */
  public OrderListAdapter$DepotReviewHolder_ViewBinding(OrderListAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from item_zwmf_order_list or is
    // not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvNumName = Utils.findRequiredViewAsType(source, R.id.tv_num_name, "field 'tvNumName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    target.type0 = Utils.findRequiredViewAsType(source, R.id.type0, "field 'type0'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.DepotReviewHolder target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row's views reachable after unbinding.
    target.tvName = null;
    target.tvGet = null;
    target.tvCode = null;
    target.tvNumName = null;
    target.tvNum = null;
    target.tvTime = null;
    target.project = null;
    target.type0 = null;
    target.type1 = null;
  }
}
