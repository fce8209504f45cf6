/*
 * Connects AdvanCommentActivity to its layout. It looks up each required view by id, stores it in
 * the activity's matching field, and wires the back text and the right icon to the activity's
 * onViewClicked. Lookups search the activity's decor view unless a root view is given. unbind
 * reverses everything, clearing the fields and click listeners so the activity's views are no
 * longer held here.
 */
package com.bradedex.cjcy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanCommentActivity_ViewBinding implements Unbinder {
  private AdvanCommentActivity target;

  /**
   * Kept so unbind can remove the click listeners set below.
   */
  private View tvBackView;
  private View ivRightView;

  public AdvanCommentActivity_ViewBinding(AdvanCommentActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanCommentActivity_ViewBinding(final AdvanCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout. A layout change therefore surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, then forwards the view to onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This id comes from the hik.business.bbg.pephone R class. That matches the annotation on
    // ivRight and the case label in onViewClicked, so the id dispatched there equals the one it
    // switches on.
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
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvanCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners stops the views from keeping this binding, and through it the
    // activity, reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
