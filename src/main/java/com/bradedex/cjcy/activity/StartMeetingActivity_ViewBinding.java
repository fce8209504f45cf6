/*
 * Finds StartMeetingActivity's bound views in the inflated layout, assigns them to its
 * package-visible fields, and wires the right header icon and the back view to its onViewClicked
 * method. The activity's methods use these fields directly, so they work only while the binding is
 * in place. unbind sets the fields to null, removes both listeners and may run only once.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 启动会
 */
public class StartMeetingActivity_ViewBinding implements Unbinder {
  private StartMeetingActivity target;

  /**
   * Holds the iv_right view so unbind can remove its listener.
   */
  private View view2131298791;

  /**
   * Holds the back view, which has no field on the activity and is bound only for its click
   * handler.
   */
  private View view2131298790;

  public StartMeetingActivity_ViewBinding(StartMeetingActivity target) {
    // Searches the whole decor view, so every id below must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public StartMeetingActivity_ViewBinding(final StartMeetingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectStartMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_name, "field 'tvProjectStartMeetingName'", TextView.class);
    target.tvProjectStartMeetingNick = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_nick, "field 'tvProjectStartMeetingNick'", TextView.class);
    target.tvProjectStartMeetingId = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_id, "field 'tvProjectStartMeetingId'", TextView.class);
    target.tvProjectStartMeetingPeriods = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_periods, "field 'tvProjectStartMeetingPeriods'", TextView.class);
    target.tvProjectStartMeetingTower = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_tower, "field 'tvProjectStartMeetingTower'", TextView.class);
    target.tvProjectStartMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_time, "field 'tvProjectStartMeetingTime'", TextView.class);
    target.rlvStartMeeting = Utils.findRequiredViewAsType(source, R.id.rlv_start_meeting, "field 'rlvStartMeeting'", RecyclerView.class);
    // This id comes from the same R class that onViewClicked compares against, so clicks on the
    // icon reach its add-meeting branch.
    view = Utils.findRequiredView(source, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131298791 = view;
    // Ignores repeat clicks until the main thread re-enables the listener, so a fast double tap
    // opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
    // Only the click is bound, but the lookup is still required, so a layout without tv_back fails
    // here.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131298790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartMeetingActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProjectStartMeetingName = null;
    target.tvProjectStartMeetingNick = null;
    target.tvProjectStartMeetingId = null;
    target.tvProjectStartMeetingPeriods = null;
    target.tvProjectStartMeetingTower = null;
    target.tvProjectStartMeetingTime = null;
    target.rlvStartMeeting = null;
    target.ivRight = null;
    target.stfRefresh = null;

    // Removing the listeners drops their reference to the activity.
    view2131298791.setOnClickListener(null);
    view2131298791 = null;
    view2131298790.setOnClickListener(null);
    view2131298790 = null;
  }
}
