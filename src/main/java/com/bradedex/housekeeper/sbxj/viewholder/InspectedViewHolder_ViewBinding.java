/*
 * Assigns InspectedViewHolder's name and completion texts, NFC icon and count text from the row
 * view, and clears them on unbind. Each lookup throws, naming the field, if the id is missing or
 * the view type does not match.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class InspectedViewHolder_ViewBinding implements Unbinder {
  private InspectedViewHolder target;

  public InspectedViewHolder_ViewBinding(InspectedViewHolder target, View source) {
    // Stored so unbind can reach the holder later and detect a repeated call.
    this.target = target;

    target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.iv_nfc = Utils.findRequiredViewAsType(source, R.id.iv_nfc, "field 'iv_nfc'", ImageView.class);
    target.tv_model_num = Utils.findRequiredViewAsType(source, R.id.tv_model_num, "field 'tv_model_num'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectedViewHolder target = this.target;
    // A second unbind throws instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inspection_name = null;
    target.tv_complete = null;
    target.iv_nfc = null;
    target.tv_model_num = null;
  }
}
