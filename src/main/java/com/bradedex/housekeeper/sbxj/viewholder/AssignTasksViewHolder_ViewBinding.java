/*
 * Assigns AssignTasksViewHolder's three text views by looking them up in the row view passed in,
 * and clears them again on unbind. A missing id or wrong view type makes the constructor throw.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AssignTasksViewHolder_ViewBinding implements Unbinder {
  private AssignTasksViewHolder target;

  /**
   * The source is the row view, so ids are searched only inside that row. No click handlers are
   * attached, so unbind has nothing else to detach.
   */
  public AssignTasksViewHolder_ViewBinding(AssignTasksViewHolder target, View source) {
    this.target = target;

    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.tv_task_status = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tv_task_status'", TextView.class);
  }

  @Override
  public void unbind() {
    AssignTasksViewHolder target = this.target;
    // A second unbind throws instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_task_name = null;
    target.start_time = null;
    target.tv_task_status = null;
  }
}
