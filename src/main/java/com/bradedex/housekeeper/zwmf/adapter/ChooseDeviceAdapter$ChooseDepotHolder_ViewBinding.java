/*
 * Finds the five views of a ChooseDeviceAdapter.ChooseDepotHolder in the inflated row at
 * construction and nulls them all on unbind.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseDeviceAdapter$ChooseDepotHolder_ViewBinding implements Unbinder {
  private ChooseDeviceAdapter.ChooseDepotHolder target;

  public ChooseDeviceAdapter$ChooseDepotHolder_ViewBinding(
      ChooseDeviceAdapter.ChooseDepotHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each field is checked for presence and type. A missing or mistyped view throws at bind time
    // with the field's name in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseDeviceAdapter.ChooseDepotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at once with
    // IllegalStateException.
    this.target = null;

    target.tvName = null;
    target.img = null;
    target.tvAddress = null;
    target.imgChoose = null;
    target.tvCode = null;
  }
}
