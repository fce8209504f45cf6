/*
 * Assigns ChooseAPersonViewHolder's two text views, check box and divider view from the row view,
 * and clears them on unbind. Any missing id makes the constructor throw, naming the field.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseAPersonViewHolder_ViewBinding implements Unbinder {
  private ChooseAPersonViewHolder target;

  public ChooseAPersonViewHolder_ViewBinding(ChooseAPersonViewHolder target, View source) {
    this.target = target;

    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    // The field is named CheckBox, like its type, so the description string uses that name in any
    // error.
    target.CheckBox = Utils.findRequiredViewAsType(source, R.id.cb_select_person, "field 'CheckBox'", CheckBox.class);
    // findRequiredView performs no cast, so the divider may be any kind of View.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  public void unbind() {
    ChooseAPersonViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.CheckBox = null;
    target.lineView = null;
  }
}
