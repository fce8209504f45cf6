/*
 * Binds a DailyPatrolActivity's layout views to its fields and sends clicks on the scan-start
 * button to the activity's handler, following Butter Knife's Unbinder contract. The constructor
 * looks up five required views by id and keeps the button so that unbind can later detach its
 * listener. unbind may succeed only once, after which the activity's view fields are null.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.equipment.ui.widget.CustomListView;

public class DailyPatrolActivity_ViewBinding implements Unbinder {
  private DailyPatrolActivity target;

  private View dailyPatrolScanStartTaskButton;

  public DailyPatrolActivity_ViewBinding(DailyPatrolActivity target) {
    // The whole window's decor view is searched, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DailyPatrolActivity_ViewBinding(final DailyPatrolActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type fails here, naming the field in the error.
    target.equipmentProgress = Utils.findRequiredViewAsType(source, R.id.equipment_progress, "field 'equipmentProgress'", TextView.class);
    target.dailyPatrolCompleteTimeRate = Utils.findRequiredViewAsType(source, R.id.daily_patrol_complete_time_rate, "field 'dailyPatrolCompleteTimeRate'", TextView.class);
    target.dailyPatrolTimeoutTask = Utils.findRequiredViewAsType(source, R.id.daily_patrol_timeout_task, "field 'dailyPatrolTimeoutTask'", TextView.class);
    target.dailyPatrolActionRequired = Utils.findRequiredViewAsType(source, R.id.daily_patrol_action_required, "field 'dailyPatrolActionRequired'", TextView.class);
    target.dailyPatrolRecord = Utils.findRequiredViewAsType(source, R.id.daily_patrol_record, "field 'dailyPatrolRecord'", CustomListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.daily_patrol_scan_start_task_button, "method 'dailyPatrolOnClickListener'");
    dailyPatrolScanStartTaskButton = view;
    // The debouncing listener filters out rapid repeated clicks before they reach
    // dailyPatrolOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dailyPatrolOnClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DailyPatrolActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equipmentProgress = null;
    target.dailyPatrolCompleteTimeRate = null;
    target.dailyPatrolTimeoutTask = null;
    target.dailyPatrolActionRequired = null;
    target.dailyPatrolRecord = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    dailyPatrolScanStartTaskButton.setOnClickListener(null);
    dailyPatrolScanStartTaskButton = null;
  }
}
