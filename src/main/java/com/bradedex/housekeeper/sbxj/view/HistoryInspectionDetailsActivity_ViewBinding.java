/*
 * Binds HistoryInspectionDetailsActivity's list, failure layout and five option rows to their
 * fields by resource id, and later clears them. The constructor fills the fields the activity uses
 * in initView and in its callbacks. unbind empties them, so it must come after the activity's last
 * use of any view. A second unbind call fails.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class HistoryInspectionDetailsActivity_ViewBinding implements Unbinder {
  private HistoryInspectionDetailsActivity target;

  /**
   * Uses the window decor view as the root, so the content layout must be set before this
   * constructor runs.
   */
  public HistoryInspectionDetailsActivity_ViewBinding(HistoryInspectionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryInspectionDetailsActivity_ViewBinding(HistoryInspectionDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes this throw at bind time, naming the quoted field,
    // rather than leaving a null that would fail later in initView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
    target.oivTaskName = Utils.findRequiredViewAsType(source, R.id.oiv_task_name, "field 'oivTaskName'", OptionItemView.class);
    target.oivStartTime = Utils.findRequiredViewAsType(source, R.id.oiv_start_time, "field 'oivStartTime'", OptionItemView.class);
    target.oivStartDoTime = Utils.findRequiredViewAsType(source, R.id.oiv_start_do_time, "field 'oivStartDoTime'", OptionItemView.class);
    target.oivBelongProject = Utils.findRequiredViewAsType(source, R.id.oiv_belong_project, "field 'oivBelongProject'", OptionItemView.class);
    target.oivDuration = Utils.findRequiredViewAsType(source, R.id.oiv_duration, "field 'oivDuration'", OptionItemView.class);
  }

  @Override
  public void unbind() {
    HistoryInspectionDetailsActivity target = this.target;
    // Refuses a second unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeat call trips the guard above.
    this.target = null;

    // After this the activity's view fields are null, so a callback such as onTaskDetail arriving
    // later would fail on them.
    target.recyclerView = null;
    target.rl_loadingFail = null;
    target.oivTaskName = null;
    target.oivStartTime = null;
    target.oivStartDoTime = null;
    target.oivBelongProject = null;
    target.oivDuration = null;
  }
}
