/*
 * Connects ReceivingQRCodeActivity's price TextView and QR ImageView to the views with those ids,
 * and clears both fields on unbind.
 */
package com.bradedex.housekeeper.storage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReceivingQRCodeActivity_ViewBinding implements Unbinder {
  private ReceivingQRCodeActivity target;

  public ReceivingQRCodeActivity_ViewBinding(ReceivingQRCodeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingQRCodeActivity_ViewBinding(ReceivingQRCodeActivity target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReceivingQRCodeActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.imgQrCode = null;
  }
}
