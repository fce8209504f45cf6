/*
 * Binds the views of ApprovalDetailActivity's layout to the activity's fields, connects the
 * file-name text to the activity's click handler, and undoes both on unbind. The constructor looks
 * up each required view by id under a root view. A missing view, or one of the wrong type, throws
 * an exception that names the field. The file-name view is also kept in its own field so unbind
 * can detach its listener. Unbind may run only once, because a second call throws.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.cjcy.widget.CustomRecyclerView;
import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class ApprovalDetailActivity_ViewBinding implements Unbinder {
  private ApprovalDetailActivity target;

  private View tvFileNameView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source, so the same binding also works against any view hierarchy
   * passed in.
   */
  public ApprovalDetailActivity_ViewBinding(final ApprovalDetailActivity target, View source) {
    this.target = target;

    // Temporary holder for views that need both a field and a listener; such a view is found once
    // and then cast.
    View view;
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.tvMeetingAddress = Utils.findRequiredViewAsType(source, R.id.tv_meeting_address, "field 'tvMeetingAddress'", TextView.class);
    target.tvMeetingPerson = Utils.findRequiredViewAsType(source, R.id.tv_meeting_person, "field 'tvMeetingPerson'", TextView.class);
    target.tvMeetingNumber = Utils.findRequiredViewAsType(source, R.id.tv_meeting_number, "field 'tvMeetingNumber'", TextView.class);
    target.tvMeetingSummary = Utils.findRequiredViewAsType(source, R.id.tv_meeting_summary, "field 'tvMeetingSummary'", TextView.class);
    target.tvMeetingAnnex = Utils.findRequiredViewAsType(source, R.id.tv_meeting_annex, "field 'tvMeetingAnnex'", TextView.class);
    target.rlvProcess = Utils.findRequiredViewAsType(source, R.id.rlv_process, "field 'rlvProcess'", CustomRecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.tvExplainNumber = Utils.findRequiredViewAsType(source, R.id.tv_explain_number, "field 'tvExplainNumber'", TextView.class);
    // Uses findRequiredView followed by castView, not findRequiredViewAsType, because the untyped
    // view is also needed to attach the listener and to keep for unbind. The message names both
    // the field and the method, so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    tvFileNameView = view;
    // Debounced: after one click is handled, further clicks are ignored until the listener
    // re-enables itself on the next posted frame, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llytFile = Utils.findRequiredViewAsType(source, R.id.llyt_file, "field 'llytFile'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", NavigationView.class);
    target.rlytRemark = Utils.findRequiredViewAsType(source, R.id.rlyt_remark, "field 'rlytRemark'", RelativeLayout.class);
    target.llytApproval = Utils.findRequiredViewAsType(source, R.id.llyt_approval, "field 'llytApproval'", LinearLayout.class);
  }

  /**
   * Copies target to a local, checks it and clears the field first, so any later call hits the
   * null check and throws.
   */
  @Override
  public void unbind() {
    ApprovalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity holds no references to its views after unbind.
    target.tvRefuse = null;
    target.tvAgree = null;
    target.tvDeliver = null;
    target.llytBottom = null;
    target.tvName = null;
    target.tvTheme = null;
    target.tvMeetingTime = null;
    target.tvMeetingAddress = null;
    target.tvMeetingPerson = null;
    target.tvMeetingNumber = null;
    target.tvMeetingSummary = null;
    target.tvMeetingAnnex = null;
    target.rlvProcess = null;
    target.tvExplain = null;
    target.edtExplain = null;
    target.tvExplainNumber = null;
    target.tvFileName = null;
    target.llytFile = null;
    target.title = null;
    target.rlytRemark = null;
    target.llytApproval = null;

    // The anonymous listener captured target, so removing it drops the last link from the view
    // back to the activity.
    tvFileNameView.setOnClickListener(null);
    tvFileNameView = null;
  }
}
