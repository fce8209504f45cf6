/*
 * Connects SingleChoiceHolder to item_follow_up_picture by finding img_add and iv_delete in the
 * item view and casting them to ImageView. A missing id throws at holder construction. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FollowUpPictureAdapter$SingleChoiceHolder_ViewBinding implements Unbinder {
  private FollowUpPictureAdapter.SingleChoiceHolder target;

  public FollowUpPictureAdapter$SingleChoiceHolder_ViewBinding(
      FollowUpPictureAdapter.SingleChoiceHolder target, View source) {
    this.target = target;

    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowUpPictureAdapter.SingleChoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdd = null;
    target.ivDelete = null;
  }
}
