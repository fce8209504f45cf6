/*
 * Binds the layout views to the view fields of SpotCheckDetailsActivity in the ButterKnife
 * pattern. The constructor looks up every annotated id under a root view and assigns it to the
 * matching field. unbind sets those fields back to null. An instance is bound once and can be
 * unbound only once.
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
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class SpotCheckDetailsActivity_ViewBinding implements Unbinder {
  private SpotCheckDetailsActivity target;

  public SpotCheckDetailsActivity_ViewBinding(SpotCheckDetailsActivity target) {
    // With no root given, the window's decor view is used, so ids anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public SpotCheckDetailsActivity_ViewBinding(SpotCheckDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ns_container = Utils.findRequiredViewAsType(source, R.id.ns_container, "field 'ns_container'", NestedScrollView.class);
    target.tv_LoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tv_LoadingFail'", TextView.class);
    target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
  }

  @Override
  public void unbind() {
    SpotCheckDetailsActivity target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the view references the activity was holding after binding.
    target.recyclerView = null;
    target.rl_loadingFail = null;
    target.tv_task_name = null;
    target.tv_position = null;
    target.tv_user_info = null;
    target.tv_time = null;
    target.tv_location = null;
    target.ns_container = null;
    target.tv_LoadingFail = null;
    target.nb_title_bar = null;
  }
}
