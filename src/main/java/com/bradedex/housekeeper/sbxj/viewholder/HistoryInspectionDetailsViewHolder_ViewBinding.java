/*
 * Assigns HistoryInspectionDetailsViewHolder's three text views from the row view and clears them
 * on unbind. The constructor throws, naming the field, if an id is missing or a view is not a
 * TextView.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HistoryInspectionDetailsViewHolder_ViewBinding implements Unbinder {
  private HistoryInspectionDetailsViewHolder target;

  public HistoryInspectionDetailsViewHolder_ViewBinding(HistoryInspectionDetailsViewHolder target,
      View source) {
    // Stored so unbind can reach the holder and detect a repeated call.
    this.target = target;

    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryInspectionDetailsViewHolder target = this.target;
    // A second unbind throws instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_task_name = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
  }
}
