/*
 * Butter Knife binding for TaskCenterListActivity: the constructor finds each annotated view under
 * the given root and assigns it to the activity's fields, and unbind sets them back to null. The
 * one-argument form uses the window's decor view as the root, so it needs the content view to be
 * set already.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Provides unbinding from Butter Knife.
 */
public class TaskCenterListActivity_ViewBinding implements Unbinder {
  private TaskCenterListActivity target;

  public TaskCenterListActivity_ViewBinding(TaskCenterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterListActivity_ViewBinding(TaskCenterListActivity target, View source) {
    this.target = target;

    // Butter Knife throws, naming the field in the message, if the id is absent or the view is not
    // of the requested type.
    target.fl_topTip_view = Utils.findRequiredViewAsType(source, R.id.fl_topTip_view, "field 'fl_topTip_view'", FrameLayout.class);
    target.tv_topTip_view = Utils.findRequiredViewAsType(source, R.id.tv_topTip_view, "field 'tv_topTip_view'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.navigationBarView = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'navigationBarView'", NavigationBarView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TaskCenterListActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_topTip_view = null;
    target.tv_topTip_view = null;
    target.recyclerView = null;
    target.navigationBarView = null;
    target.smartRefreshLayout = null;
    target.loading = null;
  }
}
