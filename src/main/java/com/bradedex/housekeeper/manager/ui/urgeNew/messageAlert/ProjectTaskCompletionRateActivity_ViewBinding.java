/*
 * Connects the seven bound fields of ProjectTaskCompletionRateActivity to their views by id and
 * nulls them all on unbind, after which the activity must not touch them. Each lookup requires the
 * view to exist with the stated type.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectTaskCompletionRateActivity_ViewBinding implements Unbinder {
  private ProjectTaskCompletionRateActivity target;

  @UiThread
  public ProjectTaskCompletionRateActivity_ViewBinding(ProjectTaskCompletionRateActivity target) {
    // Uses the decor view as the search root, which contains the content view the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectTaskCompletionRateActivity_ViewBinding(ProjectTaskCompletionRateActivity target,
      View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is not of the given class, so a layout
    // missing any of these ids fails at bind time rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.persents = Utils.findRequiredViewAsType(source, R.id.persents, "field 'persents'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectTaskCompletionRateActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields bound above, so no reference to these views stays in the activity.
    target.recyclerView = null;
    target.tvProjectName = null;
    target.tvRate = null;
    target.rlHead = null;
    target.persents = null;
    target.smart = null;
    target.loading = null;
  }
}
