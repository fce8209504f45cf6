/*
 * Connects the follow-up holder's three annotated fields to views in its row by id and releases
 * them on unbind. Each lookup fails with the quoted field description if the id is missing or the
 * view has another type.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DialogFollowUpAdapter$DialogFollowUpHolder_ViewBinding implements Unbinder {
  private DialogFollowUpAdapter.DialogFollowUpHolder target;

  public DialogFollowUpAdapter$DialogFollowUpHolder_ViewBinding(
      DialogFollowUpAdapter.DialogFollowUpHolder target, View source) {
    this.target = target;

    target.imgChoice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'imgChoice'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFollowUpAdapter.DialogFollowUpHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references to the row views.
    target.imgChoice = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
