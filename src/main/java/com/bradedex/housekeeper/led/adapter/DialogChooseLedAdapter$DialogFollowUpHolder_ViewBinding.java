/*
 * Looks up the three views of a DialogFollowUpHolder row inside the given source view and stores
 * them in the holder's fields, then clears those fields on unbind. The findRequired lookups fail
 * when an id is missing, and the string passed with each one names the field in that error.
 */
package com.bradedex.housekeeper.led.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DialogChooseLedAdapter$DialogFollowUpHolder_ViewBinding implements Unbinder {
  private DialogChooseLedAdapter.DialogFollowUpHolder target;

  public DialogChooseLedAdapter$DialogFollowUpHolder_ViewBinding(
      DialogChooseLedAdapter.DialogFollowUpHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    DialogChooseLedAdapter.DialogFollowUpHolder target = this.target;
    // The target is nulled right after this check, so a second unbind on the same instance throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgChoose = null;
    target.line = null;
  }
}
