/*
 * Binds ReprotLogDetailViewQrCode for ButterKnife, filling the title, required-marker, content and
 * QR image fields from the source view by id. unbind nulls those fields and drops the binder's
 * link to the target. A missing id or a wrong view type fails at bind time, and unbinding twice
 * throws IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReprotLogDetailViewQrCode_ViewBinding implements Unbinder {
  private ReprotLogDetailViewQrCode target;

  public ReprotLogDetailViewQrCode_ViewBinding(ReprotLogDetailViewQrCode target) {
    this(target, target);
  }

  /**
   * ButterKnife.bind calls this with the inflated layout as the source, not the FrameLayout
   * itself.
   */
  public ReprotLogDetailViewQrCode_ViewBinding(ReprotLogDetailViewQrCode target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.tv_is_must, "field 'tvIsMust'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReprotLogDetailViewQrCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.tvContent = null;
    target.imgQrCode = null;
  }
}
