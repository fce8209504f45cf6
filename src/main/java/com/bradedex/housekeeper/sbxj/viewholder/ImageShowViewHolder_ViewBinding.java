/*
 * Assigns ImageShowViewHolder's two image views, video and audio icons and audio time text from
 * the row view, and clears them on unbind. The constructor throws, naming the field, if any id is
 * missing or a view has the wrong type.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ImageShowViewHolder_ViewBinding implements Unbinder {
  private ImageShowViewHolder target;

  /**
   * Every field must be assigned before the holder's constructor hides the audio views, because
   * that code uses them directly.
   */
  public ImageShowViewHolder_ViewBinding(ImageShowViewHolder target, View source) {
    this.target = target;

    target.iv_item = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'iv_item'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_video_bt = Utils.findRequiredViewAsType(source, R.id.iv_video_bt, "field 'iv_video_bt'", ImageView.class);
    target.iv_audio_play = Utils.findRequiredViewAsType(source, R.id.iv_audio_play, "field 'iv_audio_play'", ImageView.class);
    target.tv_audio_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageShowViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item = null;
    target.iv_delete = null;
    target.iv_video_bt = null;
    target.iv_audio_play = null;
    target.tv_audio_time = null;
  }
}
