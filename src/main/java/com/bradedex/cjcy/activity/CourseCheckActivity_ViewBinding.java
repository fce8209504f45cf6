/*
 * Wires CourseCheckActivity's views and click handling to a view hierarchy, and removes that
 * wiring on unbind. The constructor looks up each required view by id, casts it and stores it
 * straight into the activity's fields. It then attaches debouncing listeners that forward taps on
 * the right icon and the back text to the activity's single onViewClicked method. unbind may run
 * at most once after construction; it clears the stored fields and detaches both listeners.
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

public class CourseCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CourseCheckActivity target;

  /**
   * Kept so unbind can detach the listener set on the right icon.
   */
  private View ivRightView;
  private View tvBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CourseCheckActivity_ViewBinding(CourseCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseCheckActivity_ViewBinding(final CourseCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source or the view found there has a different type.
    target.tvCourseCheckName = Utils.findRequiredViewAsType(source, R.id.tv_course_check_name, "field 'tvCourseCheckName'", TextView.class);
    target.tvCourseCheckNick = Utils.findRequiredViewAsType(source, R.id.tv_course_check_nick, "field 'tvCourseCheckNick'", TextView.class);
    target.tvCourseCheckId = Utils.findRequiredViewAsType(source, R.id.tv_course_check_id, "field 'tvCourseCheckId'", TextView.class);
    target.tvCourseCheckPeriods = Utils.findRequiredViewAsType(source, R.id.tv_course_check_periods, "field 'tvCourseCheckPeriods'", TextView.class);
    target.tvCourseCheckTower = Utils.findRequiredViewAsType(source, R.id.tv_course_check_tower, "field 'tvCourseCheckTower'", TextView.class);
    target.tvCourseCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_course_check_time, "field 'tvCourseCheckTime'", TextView.class);
    target.rlvCourseCheck = Utils.findRequiredViewAsType(source, R.id.rlv_course_check, "field 'rlvCourseCheck'", RecyclerView.class);
    target.stfRefresh = Utils.findRequiredViewAsType(source, R.id.stf_refresh, "field 'stfRefresh'", SmartRefreshLayout.class);
    View view;
    // Looked up by an id from the hik.business.bbg.pephone resource class rather than the app's
    // own R, so the bound layout must contain that id.
    view = Utils.findRequiredView(source, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, hik.business.bbg.pephone.R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back text is stored in no activity field; only its listener is bound. It shares
    // onViewClicked with the right icon, so the handler must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCheckActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseCheckName = null;
    target.tvCourseCheckNick = null;
    target.tvCourseCheckId = null;
    target.tvCourseCheckPeriods = null;
    target.tvCourseCheckTower = null;
    target.tvCourseCheckTime = null;
    target.rlvCourseCheck = null;
    target.stfRefresh = null;
    target.ivRight = null;

    // Detaching the listeners stops later taps from reaching an activity whose view fields are now
    // null.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
