/*
 * Attaches ChooseEquipmentHolder's seven view fields to the views of a row layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls every field and may run only once.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseEquipmentAdapter$ChooseEquipmentHolder_ViewBinding implements Unbinder {
  private ChooseEquipmentAdapter.ChooseEquipmentHolder target;

  public ChooseEquipmentAdapter$ChooseEquipmentHolder_ViewBinding(
      ChooseEquipmentAdapter.ChooseEquipmentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so a layout that lacks tv_price, or
    // holds a non-TextView at that id, fails when the holder is created rather than at the first
    // setText.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvChooseDepot = Utils.findRequiredViewAsType(source, R.id.tv_choose_depot, "field 'tvChooseDepot'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseEquipmentAdapter.ChooseEquipmentHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvNum = null;
    target.tvSystem = null;
    target.tvModel = null;
    target.tvChooseDepot = null;
    target.tvName = null;
    target.imgChoose = null;
  }
}
