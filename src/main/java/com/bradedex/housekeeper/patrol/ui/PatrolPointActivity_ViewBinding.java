/*
 * Looks up the patrol point screen's views under a root view, stores them in the activity's fields
 * and sends clicks on five layouts to the activity's single onViewClicked handler. The constructor
 * must run after the content view is set, because every lookup is required and throws when a view
 * is missing or has the wrong type. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. unbind clears the activity's fields and those listeners, and it
 * can succeed only once.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatrolPointActivity_ViewBinding implements Unbinder {
  private PatrolPointActivity target;

  /**
   * These references to the clickable views exist only so unbind can remove their listeners. Views
   * bound without a listener need no such field.
   */
  private View rlTimeLayoutView;
  private View rlNumLayoutView;
  private View rlFilterLayoutView;
  private View rlAllView;
  private View rlMineView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated when
   * this runs.
   */
  public PatrolPointActivity_ViewBinding(PatrolPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolPointActivity_ViewBinding(final PatrolPointActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.rl_time_layout, "field 'rlTimeLayout' and method 'onViewClicked'");
    target.rlTimeLayout = Utils.castView(view, R.id.rl_time_layout, "field 'rlTimeLayout'", RelativeLayout.class);
    rlTimeLayoutView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // handled the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler and pass the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_num_layout, "field 'rlNumLayout' and method 'onViewClicked'");
    target.rlNumLayout = Utils.castView(view, R.id.rl_num_layout, "field 'rlNumLayout'", RelativeLayout.class);
    rlNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter_layout, "field 'rlFilterLayout' and method 'onViewClicked'");
    target.rlFilterLayout = Utils.castView(view, R.id.rl_filter_layout, "field 'rlFilterLayout'", RelativeLayout.class);
    rlFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are bound without click listeners, so nothing else is kept for them.
    target.rvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rvPoints'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLatelyTime = Utils.findRequiredViewAsType(source, R.id.tv_lately_time, "field 'tvLatelyTime'", TextView.class);
    target.ivTimeMark = Utils.findRequiredViewAsType(source, R.id.iv_time_mark, "field 'ivTimeMark'", ImageView.class);
    target.tvPatrolNum = Utils.findRequiredViewAsType(source, R.id.tv_patrol_num, "field 'tvPatrolNum'", TextView.class);
    target.ivNumMark = Utils.findRequiredViewAsType(source, R.id.iv_num_mark, "field 'ivNumMark'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilterMark = Utils.findRequiredViewAsType(source, R.id.iv_filter_mark, "field 'ivFilterMark'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // vALl and vMine are bound as plain View, so no cast check is made for them.
    target.vALl = Utils.findRequiredView(source, R.id.v_all, "field 'vALl'");
    target.vMine = Utils.findRequiredView(source, R.id.v_mine, "field 'vMine'");
    // rl_all and rl_mine have no field on the activity. Only the local reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onViewClicked'");
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolPointActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to a layout which
    // is being torn down.
    target.rlTimeLayout = null;
    target.rlNumLayout = null;
    target.rlFilterLayout = null;
    target.rvPoints = null;
    target.refreshLayout = null;
    target.tvLatelyTime = null;
    target.ivTimeMark = null;
    target.tvPatrolNum = null;
    target.ivNumMark = null;
    target.tvFilter = null;
    target.ivFilterMark = null;
    target.loadingLayout = null;
    target.vALl = null;
    target.vMine = null;

    // Each anonymous listener captures target, so removing the listeners also cuts the path from
    // the views back to the activity.
    rlTimeLayoutView.setOnClickListener(null);
    rlTimeLayoutView = null;
    rlNumLayoutView.setOnClickListener(null);
    rlNumLayoutView = null;
    rlFilterLayoutView.setOnClickListener(null);
    rlFilterLayoutView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}
