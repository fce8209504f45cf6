/*
 * Fills the reason holder's name text and marker image from its row view by id. It fails with the
 * quoted field description if either view is missing or has the wrong type. unbind clears both
 * fields and the stored target.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DialogReasonsAdapter$DialogReasonsHolder_ViewBinding implements Unbinder {
  private DialogReasonsAdapter.DialogReasonsHolder target;

  public DialogReasonsAdapter$DialogReasonsHolder_ViewBinding(
      DialogReasonsAdapter.DialogReasonsHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgChoice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'imgChoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogReasonsAdapter.DialogReasonsHolder target = this.target;
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgChoice = null;
  }
}
