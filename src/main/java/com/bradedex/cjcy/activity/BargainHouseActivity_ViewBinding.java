/*
 * Binds BargainHouseActivity's @BindView fields to views in its layout and routes taps on the back
 * text and the right icon to onViewClicked(View); unbind reverses both. Each lookup under the root
 * view throws an exception naming the field if the view is missing or of the wrong type. The two
 * clickable views are also kept in their own fields so unbind can remove their listeners. A second
 * unbind throws.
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

public class BargainHouseActivity_ViewBinding implements Unbinder {
  private BargainHouseActivity target;

  private View tvBackView;

  private View ivRightView;

  /**
   * Uses the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public BargainHouseActivity_ViewBinding(BargainHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search under source, which can be any view hierarchy holding these ids.
   */
  public BargainHouseActivity_ViewBinding(final BargainHouseActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped and then cast, so the same view can get a listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Passes the clicked view p0 on, so onViewClicked can switch on its id. The debounce ignores a
    // second tap until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Takes the icon id from the same resource class that BargainHouseActivity uses for iv_right,
    // so the lookup and the switch case refer to one id.
    view = Utils.findRequiredView(source, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight'", ImageView.class);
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
    // Clearing the field before the nulling below makes any repeated call fail the null check.
    BargainHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity keeps no references to its views.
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

    // Each listener captured target, so removing them drops the views' links back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
