/*
 * Binds the views of a GrabOrderActivity to its fields and releases them again. The constructor
 * looks up each view by its resource id and assigns it to the matching target field, and unbind
 * later clears those fields. One instance serves one binding: unbind may run only once, and a
 * second call fails.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class GrabOrderActivity_ViewBinding implements Unbinder {
  private GrabOrderActivity target;

  /**
   * Convenience form that uses the activity's window decor view as the root, so the layout must
   * already be set before this is built.
   */
  public GrabOrderActivity_ViewBinding(GrabOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrabOrderActivity_ViewBinding(GrabOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has a different type, and
    // the quoted field name ends up in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabOrderActivity target = this.target;
    // Guards against a double unbind by throwing rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes a second unbind call hit the
    // guard above.
    this.target = null;

    // Clearing every bound field lets the activity stop holding its views, so nothing may touch
    // these fields after unbind.
    target.recyclerView = null;
    target.nb_title_bar = null;
    target.rl_loadingFail = null;
    target.tvTaskName = null;
    target.tvStartTime = null;
    target.tvProjectName = null;
    target.tvDuration = null;
    target.tvTitle = null;
  }
}
