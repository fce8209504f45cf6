/*
 * Looks up TaskTimeoutAlertDetailActivity's five views in a root view, assigns them to its fields,
 * and clears those fields on unbind. There is no click binding here, so unbind has no listener to
 * remove.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class TaskTimeoutAlertDetailActivity_ViewBinding implements Unbinder {
  private TaskTimeoutAlertDetailActivity target;

  public TaskTimeoutAlertDetailActivity_ViewBinding(TaskTimeoutAlertDetailActivity target) {
    // The decor view root makes the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskTimeoutAlertDetailActivity_ViewBinding(TaskTimeoutAlertDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tvTimeoutAlert = Utils.findRequiredViewAsType(source, R.id.tv_timeout_alert, "field 'tvTimeoutAlert'", TextView.class);
    target.tvResponsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTimeoutAlertDetailActivity target = this.target;
    // Guards against unbinding twice by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.loading = null;
    target.tvTimeoutAlert = null;
    target.tvResponsible = null;
    target.tvTime = null;
  }
}
