/*
 * Connects the activity's annotated fields and its click handler to its views. The constructor
 * looks up each required view by id in the source view, casts it to the field's type and stores it
 * on the target. The back and right icon views also get debouncing click listeners that forward to
 * onViewClicked. They are kept so unbind can detach those listeners. unbind nulls every field and
 * listener, and it can run only once.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bradedex.cjcy.widget.ViewPagerForScrollView;
import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationHandOverActivity_ViewBinding implements Unbinder {
  private InformationHandOverActivity target;

  private View tvBackView;

  private View ivRightView;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set.
   */
  public InformationHandOverActivity_ViewBinding(InformationHandOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationHandOverActivity_ViewBinding(final InformationHandOverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so every view listed
    // here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This id comes from a different R class than the rest. It matches the id in the activity's
    // @OnClick, so the switch in onViewClicked sees the same value.
    view = Utils.findRequiredView(source, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Kept so unbind can remove the listener.
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectStartMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_name, "field 'tvProjectStartMeetingName'", TextView.class);
    target.tvProjectStartMeetingNick = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_nick, "field 'tvProjectStartMeetingNick'", TextView.class);
    target.tvProjectStartMeetingId = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_id, "field 'tvProjectStartMeetingId'", TextView.class);
    target.tvProjectStartMeetingPeriods = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_periods, "field 'tvProjectStartMeetingPeriods'", TextView.class);
    target.tvProjectStartMeetingTower = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_tower, "field 'tvProjectStartMeetingTower'", TextView.class);
    target.tvBargainHouseTime = Utils.findRequiredViewAsType(source, R.id.tv_bargain_house_time, "field 'tvBargainHouseTime'", TextView.class);
    target.tvProjectStartMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_project_start_meeting_time, "field 'tvProjectStartMeetingTime'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPagerForScrollView.class);
    target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationHandOverActivity target = this.target;
    // A second call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvProjectStartMeetingName = null;
    target.tvProjectStartMeetingNick = null;
    target.tvProjectStartMeetingId = null;
    target.tvProjectStartMeetingPeriods = null;
    target.tvProjectStartMeetingTower = null;
    target.tvBargainHouseTime = null;
    target.tvProjectStartMeetingTime = null;
    target.xTablayout = null;
    target.vpContent = null;
    target.stfRefresh = null;

    // Detaching the listeners drops the inner classes that reference target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
