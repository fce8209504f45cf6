/*
 * Connects PatrolRemindActivity's list, empty-state layout and LoadingLayout fields to views found
 * by id, and clears them again. The one-argument constructor searches the activity's window decor
 * view, so it must run after the content view is set. unbind may run only once, and after it the
 * fields are null.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;

public class PatrolRemindActivity_ViewBinding implements Unbinder {
  private PatrolRemindActivity target;

  public PatrolRemindActivity_ViewBinding(PatrolRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolRemindActivity_ViewBinding(PatrolRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, so a layout
    // change fails here rather than later.
    target.patrolRemindList = Utils.findRequiredViewAsType(source, R.id.patrol_remind_list, "field 'patrolRemindList'", ListView.class);
    target.patrolRemindEmpty = Utils.findRequiredViewAsType(source, R.id.patrol_remind_empty, "field 'patrolRemindEmpty'", RelativeLayout.class);
    target.activityPatrolManage = Utils.findRequiredViewAsType(source, R.id.activity_patrol_manage, "field 'activityPatrolManage'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    PatrolRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patrolRemindList = null;
    target.patrolRemindEmpty = null;
    target.activityPatrolManage = null;
  }
}
