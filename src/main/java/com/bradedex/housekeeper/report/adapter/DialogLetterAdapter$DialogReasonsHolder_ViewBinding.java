/*
 * Looks up the row's name TextView by id, assigns it to the holder, and clears it on unbind. The
 * lookup fails with the quoted description if the view is missing or is not a TextView. A second
 * unbind throws because target is already null.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DialogLetterAdapter$DialogReasonsHolder_ViewBinding implements Unbinder {
  private DialogLetterAdapter.DialogReasonsHolder target;

  public DialogLetterAdapter$DialogReasonsHolder_ViewBinding(
      DialogLetterAdapter.DialogReasonsHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLetterAdapter.DialogReasonsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
