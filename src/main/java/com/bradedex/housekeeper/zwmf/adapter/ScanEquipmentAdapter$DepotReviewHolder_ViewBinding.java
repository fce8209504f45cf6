/*
 * Connects a DepotReviewHolder of the equipment list to its row layout. The constructor finds each
 * view by id under the row's root and stores it in the holder's matching field, and unbind clears
 * those fields again. The lookup must happen before setData runs, because setData writes to every
 * one of these fields.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ScanEquipmentAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private ScanEquipmentAdapter.DepotReviewHolder target;

  public ScanEquipmentAdapter$DepotReviewHolder_ViewBinding(
      ScanEquipmentAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is not
    // of the given class, and the quoted field name appears in its error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanEquipmentAdapter.DepotReviewHolder target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvType = null;
    target.tvCode = null;
    target.tvModel = null;
    target.tvStatus = null;
  }
}
