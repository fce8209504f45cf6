/*
 * Connects ImageShowViewHolder's annotated fields to views inside a given root, and later releases
 * them. The constructor looks up each id inside source and assigns the view to the matching field
 * as the required type. The layout must therefore contain all six ids with the right view classes,
 * or the lookup fails with the field name in its message. unbind clears those fields and may be
 * called only once.
 */
package com.bradedex.housekeeper.manager.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ImageShowViewHolder_ViewBinding implements Unbinder {
  private ImageShowViewHolder target;

  public ImageShowViewHolder_ViewBinding(ImageShowViewHolder target, View source) {
    this.target = target;

    target.rl_add_resource = Utils.findRequiredViewAsType(source, R.id.rl_add_resource, "field 'rl_add_resource'", RelativeLayout.class);
    target.iv_add_image = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    target.rl_resource_preview = Utils.findRequiredViewAsType(source, R.id.rl_resource_preview, "field 'rl_resource_preview'", RelativeLayout.class);
    target.iv_resource_preview = Utils.findRequiredViewAsType(source, R.id.iv_resource_preview, "field 'iv_resource_preview'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_video_bt = Utils.findRequiredViewAsType(source, R.id.iv_video_bt, "field 'iv_video_bt'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageShowViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_add_resource = null;
    target.iv_add_image = null;
    target.rl_resource_preview = null;
    target.iv_resource_preview = null;
    target.iv_delete = null;
    target.iv_video_bt = null;
  }
}
