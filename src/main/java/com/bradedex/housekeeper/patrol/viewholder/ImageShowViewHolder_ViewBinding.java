/*
 * Assigns the four image views of an ImageShowViewHolder from its item view and nulls them on
 * unbind. A second unbind throws IllegalStateException because the first one clears target.
 */
package com.bradedex.housekeeper.patrol.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ImageShowViewHolder_ViewBinding implements Unbinder {
  private ImageShowViewHolder target;

  public ImageShowViewHolder_ViewBinding(ImageShowViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView makes this throw, so the item layout must
    // contain all four ids.
    target.iv_item = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'iv_item'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_video_bt = Utils.findRequiredViewAsType(source, R.id.iv_video_bt, "field 'iv_video_bt'", ImageView.class);
    target.iv_add_tip = Utils.findRequiredViewAsType(source, R.id.iv_add_tip, "field 'iv_add_tip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageShowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item = null;
    target.iv_delete = null;
    target.iv_video_bt = null;
    target.iv_add_tip = null;
  }
}
