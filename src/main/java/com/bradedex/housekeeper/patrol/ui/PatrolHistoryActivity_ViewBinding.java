/*
 * Connects PatrolHistoryActivity to its layout: it finds each annotated view in the given root,
 * writes it into the activity's fields and sends clicks on the five filter headers to
 * onViewClicked. The header views are also kept here so that unbind can detach their listeners.
 * unbind then nulls every field, which is why the activity checks for null views in late
 * callbacks. Construction must happen after the content view is set, and unbind may run only once.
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
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatrolHistoryActivity_ViewBinding implements Unbinder {
  private PatrolHistoryActivity target;

  /**
   * Held only so unbind can remove the click listeners; rl_all and rl_mine have no matching field
   * in the activity.
   */
  private View rlTypeLayoutView;
  private View rlTimeLayoutView;
  private View rlLevelLayoutView;
  private View rlAllView;
  private View rlMineView;

  /**
   * Uses the window's decor view as the root, so the layout must already be inflated.
   */
  public PatrolHistoryActivity_ViewBinding(PatrolHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolHistoryActivity_ViewBinding(final PatrolHistoryActivity target, View source) {
    this.target = target;

    // These lookups are required: a view that is absent from the layout or of another type makes
    // binding fail here instead of leaving a null field.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_type_layout, "field 'rlTypeLayout' and method 'onViewClicked'");
    target.rlTypeLayout = Utils.castView(view, R.id.rl_type_layout, "field 'rlTypeLayout'", RelativeLayout.class);
    rlTypeLayoutView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_layout, "field 'rlTimeLayout' and method 'onViewClicked'");
    target.rlTimeLayout = Utils.castView(view, R.id.rl_time_layout, "field 'rlTimeLayout'", RelativeLayout.class);
    rlTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level_layout, "field 'rlLevelLayout' and method 'onViewClicked'");
    target.rlLevelLayout = Utils.castView(view, R.id.rl_level_layout, "field 'rlLevelLayout'", RelativeLayout.class);
    rlLevelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLevelMark = Utils.findRequiredViewAsType(source, R.id.iv_level_mark, "field 'ivLevelMark'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivTypeMark = Utils.findRequiredViewAsType(source, R.id.iv_type_mark, "field 'ivTypeMark'", ImageView.class);
    target.vALl = Utils.findRequiredView(source, R.id.v_all, "field 'vALl'");
    target.vMine = Utils.findRequiredView(source, R.id.v_mine, "field 'vMine'");
    // rl_all and rl_mine are bound for clicks only and are never written into activity fields.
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
    PatrolHistoryActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views; activity code that may run
    // later has to check for null.
    target.rvHistory = null;
    target.loadLayout = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.rlTypeLayout = null;
    target.rlTimeLayout = null;
    target.rlLevelLayout = null;
    target.ivLevelMark = null;
    target.tvLevel = null;
    target.tvType = null;
    target.ivTypeMark = null;
    target.vALl = null;
    target.vMine = null;

    // Listeners are removed so the views stop reaching the activity through their click callbacks.
    rlTypeLayoutView.setOnClickListener(null);
    rlTypeLayoutView = null;
    rlTimeLayoutView.setOnClickListener(null);
    rlTimeLayoutView = null;
    rlLevelLayoutView.setOnClickListener(null);
    rlLevelLayoutView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}
