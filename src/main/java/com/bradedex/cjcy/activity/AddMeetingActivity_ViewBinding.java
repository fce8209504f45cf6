/*
 * Connects AddMeetingActivity's view fields and its click method to the views under a root view.
 * Each lookup is required, so a missing id or a wrong view type throws, naming the field or method
 * it was meant for. The time field and the file row both forward clicks to onViewClicked through
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind clears the fields and both
 * listeners, and a second unbind throws.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class AddMeetingActivity_ViewBinding implements Unbinder {
  private AddMeetingActivity target;

  /**
   * Kept so unbind can remove the listener set on the time field.
   */
  private View view7f091895;

  /**
   * Kept so unbind can remove the listener set on the file upload row.
   */
  private View view7f0911f3;

  public AddMeetingActivity_ViewBinding(AddMeetingActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddMeetingActivity_ViewBinding(final AddMeetingActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.tvAddMeetingProjectName = Utils.findRequiredViewAsType(source, R.id.tv_add_meeting_project_name, "field 'tvAddMeetingProjectName'", TextView.class);
    target.edtMeetingTheme = Utils.findRequiredViewAsType(source, R.id.edt_meeting_theme, "field 'edtMeetingTheme'", EditText.class);
    target.edtProcessId = Utils.findRequiredViewAsType(source, R.id.edt_process_id, "field 'edtProcessId'", EditText.class);
    target.edtMeetingSummary = Utils.findRequiredViewAsType(source, R.id.edt_meeting_summary, "field 'edtMeetingSummary'", EditText.class);
    target.edtMeetingPersonal = Utils.findRequiredViewAsType(source, R.id.edt_meeting_personnel, "field 'edtMeetingPersonal'", EditText.class);
    target.tvMeetingSummaryNum = Utils.findRequiredViewAsType(source, R.id.tv_meeting_summary_num, "field 'tvMeetingSummaryNum'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    // One lookup serves both the tvMeetingTime field and the click handler, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_meeting_time, "field 'tvMeetingTime' and method 'onViewClicked'");
    target.tvMeetingTime = Utils.castView(view, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    view7f091895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMeetingAddress = Utils.findRequiredViewAsType(source, R.id.edt_meeting_address, "field 'edtMeetingAddress'", EditText.class);
    // The file upload row is only looked up for its click listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.rlyt_file_update, "method 'onViewClicked'");
    view7f0911f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeetingActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.titleBar = null;
    target.tvAddMeetingProjectName = null;
    target.edtMeetingTheme = null;
    target.edtProcessId = null;
    target.edtMeetingSummary = null;
    target.edtMeetingPersonal = null;
    target.tvMeetingSummaryNum = null;
    target.tvFileName = null;
    target.tvMeetingTime = null;
    target.edtMeetingAddress = null;

    // Removes the click listeners so the views no longer call back into the activity after
    // unbinding.
    view7f091895.setOnClickListener(null);
    view7f091895 = null;
    view7f0911f3.setOnClickListener(null);
    view7f0911f3 = null;
  }
}
