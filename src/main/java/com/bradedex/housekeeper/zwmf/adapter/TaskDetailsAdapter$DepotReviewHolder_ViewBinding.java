/*
 * Looks up the eight child views of a task detail row by id, stores them in the holder's fields,
 * and clears those fields again when unbind is called. The lookups run once, in the constructor,
 * and each view is checked against the declared type of its field.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TaskDetailsAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private TaskDetailsAdapter.DepotReviewHolder target;

  public TaskDetailsAdapter$DepotReviewHolder_ViewBinding(
      TaskDetailsAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.tvLookMap = Utils.findRequiredViewAsType(source, R.id.tv_look_map, "field 'tvLookMap'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, com.housekeeper.community.R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvUseAddress = Utils.findRequiredViewAsType(source, R.id.tv_useAddress, "field 'tvUseAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailsAdapter.DepotReviewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLookMap = null;
    target.img = null;
    target.ivCode = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvUseAddress = null;
  }
}
