/*
 * Binds ReportExamineListActivity's type and status labels, recycler view, refresh layout and
 * loading layout, and sends taps on the type and status areas to the activity's onClick. The two
 * clickable areas are kept privately so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Report examine list activity view binding.
 */
public class ReportExamineListActivity_ViewBinding implements Unbinder {
  private ReportExamineListActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View typeLayoutView;

  private View statusLayoutView;

  /**
   * Report examine list activity view binding.
   */
  public ReportExamineListActivity_ViewBinding(ReportExamineListActivity target) {
    // Searches the whole window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Report examine list activity view binding.
   */
  public ReportExamineListActivity_ViewBinding(final ReportExamineListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without any of these ids fails at bind time, not
    // later.
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The loading layout reaches the activity as its field layout, bound from the loadLayout id.
    target.layout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'layout'", LoadingLayout.class);
    // Type and status areas share onClick, which switches on the view id to choose the pop-up.
    view = Utils.findRequiredView(source, R.id.type_layout, "method 'onClick'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_layout, "method 'onClick'");
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportExamineListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than act on a cleared activity.
    this.target = null;

    target.typeView = null;
    target.statusView = null;
    target.recyclerView = null;
    target.refresh = null;
    target.layout = null;

    // Listeners come off after the fields are cleared, so neither view keeps the activity
    // reachable.
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
  }
}
