/*
 * Binds each @BindView field of TaskAdapter.DepotReviewHolder to its view in the inflated row, and
 * clears those references on unbind. The holder's constructor reaches this code through
 * ButterKnife.bind.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TaskAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.DepotReviewHolder target;

  public TaskAdapter$DepotReviewHolder_ViewBinding(TaskAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    // Each lookup is required and cast to the declared class, so a layout missing one of these ids
    // fails as soon as the holder is built, not later in setData.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvNumName = Utils.findRequiredViewAsType(source, R.id.tv_num_name, "field 'tvNumName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The ids type, taskType and project differ from their field names, so the quoted field name
    // in the error message is what links a missing view back to its holder field.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.taskType, "field 'tvTaskType'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'tvProject'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.DepotReviewHolder target = this.target;
    // target is cleared before the fields are, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder's view fields are null, so setData must not be called on that holder
    // again.
    target.tvName = null;
    target.tvStatus = null;
    target.tvCode = null;
    target.tvNumName = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvTaskType = null;
    target.tvProject = null;
    target.tvFinishTime = null;
    target.llFinishTime = null;
  }
}
