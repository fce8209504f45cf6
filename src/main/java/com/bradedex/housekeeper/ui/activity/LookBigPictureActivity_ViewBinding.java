/*
 * Binds LookBigPictureActivity's single ImageView from the layout and clears it again on unbind.
 * The single-argument constructor searches the window's decor view, and a missing or mistyped view
 * makes construction fail.
 */
package com.bradedex.housekeeper.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class LookBigPictureActivity_ViewBinding implements Unbinder {
  private LookBigPictureActivity target;

  public LookBigPictureActivity_ViewBinding(LookBigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookBigPictureActivity_ViewBinding(LookBigPictureActivity target, View source) {
    this.target = target;

    target.mIvBigPicture = Utils.findRequiredViewAsType(source, R.id.iv_bigPicture, "field 'mIvBigPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookBigPictureActivity target = this.target;
    // unbind may run only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBigPicture = null;
  }
}
