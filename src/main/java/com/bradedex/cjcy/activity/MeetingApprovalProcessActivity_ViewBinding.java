/*
 * Finds each bound view of the meeting approval screen by id and stores it in the matching
 * activity field, and unbind clears them all. The title bar id comes from butterknife.R, imported
 * here as R, while every other id is written out as com.bradedex.housekeeper.R, so each of those
 * classes must define the ids used from it. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.bradedex.com.library.widget.NavigationView;

public class MeetingApprovalProcessActivity_ViewBinding implements Unbinder {
  private MeetingApprovalProcessActivity target;

  public MeetingApprovalProcessActivity_ViewBinding(
      MeetingApprovalProcessActivity target) {
    // Using the decor view as the source lets each lookup cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingApprovalProcessActivity_ViewBinding(MeetingApprovalProcessActivity target,
      View source) {
    this.target = target;

    // Throws, naming the field, if source holds no view with this id and type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", NavigationView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.tvMeetingAddress = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_meeting_address, "field 'tvMeetingAddress'", TextView.class);
    target.tvMeetingPerson = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_meeting_person, "field 'tvMeetingPerson'", TextView.class);
    target.tvMeetingNumber = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_meeting_number, "field 'tvMeetingNumber'", TextView.class);
    target.tvMeetingSummary = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_meeting_summary, "field 'tvMeetingSummary'", TextView.class);
    target.tvMeetingAnnex = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_meeting_annex, "field 'tvMeetingAnnex'", TextView.class);
    target.rlvProcess = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.rlv_process, "field 'rlvProcess'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingApprovalProcessActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.titleBar = null;
    target.tvName = null;
    target.tvTheme = null;
    target.tvMeetingTime = null;
    target.tvMeetingAddress = null;
    target.tvMeetingPerson = null;
    target.tvMeetingNumber = null;
    target.tvMeetingSummary = null;
    target.tvMeetingAnnex = null;
    target.rlvProcess = null;
  }
}
