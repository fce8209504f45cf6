/*
 * Connects HistorySpotCheckDetailsActivity's @BindView fields to views in a given root, throwing
 * through ButterKnife's Utils if any required id is missing or has the wrong type. unbind clears
 * those fields once and rejects a second call, so the activity holds no views after teardown.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HistorySpotCheckDetailsActivity_ViewBinding implements Unbinder {
  private HistorySpotCheckDetailsActivity target;

  public HistorySpotCheckDetailsActivity_ViewBinding(HistorySpotCheckDetailsActivity target) {
    // With no root given, the binding searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistorySpotCheckDetailsActivity_ViewBinding(HistorySpotCheckDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class, so the
    // layout must contain all nine ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ns_container = Utils.findRequiredViewAsType(source, R.id.ns_container, "field 'ns_container'", NestedScrollView.class);
    target.tv_LoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tv_LoadingFail'", TextView.class);
  }

  @Override
  public void unbind() {
    HistorySpotCheckDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.recyclerView = null;
    target.rl_loadingFail = null;
    target.tv_task_name = null;
    target.tv_position = null;
    target.tv_user_info = null;
    target.tv_time = null;
    target.tv_location = null;
    target.ns_container = null;
    target.tv_LoadingFail = null;
  }
}
