/*
 * Connects AddCourseCheckActivity's annotated fields to views under a source view and routes
 * clicks on three views to its onViewClicked. Fourteen fields are filled, most of them edit texts
 * for the form; the connect-time label, the is-full label and the file row are clickable. The file
 * row gets only a listener, with no field on the activity. The kept clickable views let unbind
 * detach their listeners, and unbind nulls every field and may run only once.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class AddCourseCheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AddCourseCheckActivity target;

  /**
   * This field and the two below keep the clickable views so unbind can remove their listeners.
   */
  private View view7f091630;

  private View view7f09180e;

  private View view7f0911f3;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public AddCourseCheckActivity_ViewBinding(AddCourseCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCourseCheckActivity_ViewBinding(final AddCourseCheckActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when the layout lacks an id, so every
    // view named here must exist in the activity's layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.edtAddInformationName = Utils.findRequiredViewAsType(source, R.id.edt_add_information_name, "field 'edtAddInformationName'", EditText.class);
    target.edtAddInformationNum = Utils.findRequiredViewAsType(source, R.id.edt_add_information_num, "field 'edtAddInformationNum'", EditText.class);
    // The connect-time label is both stored in a field and given a click listener, so it is found
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.tv_add_information_connect_time, "field 'tvAddInformationConnectTime' and method 'onViewClicked'");
    target.tvAddInformationConnectTime = Utils.castView(view, R.id.tv_add_information_connect_time, "field 'tvAddInformationConnectTime'", TextView.class);
    view7f091630 = view;
    // Repeat clicks in quick succession are dropped before reaching onViewClicked, which tells the
    // three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtConnectAddress = Utils.findRequiredViewAsType(source, R.id.edt_connect_address, "field 'edtConnectAddress'", EditText.class);
    target.edtHandOverName = Utils.findRequiredViewAsType(source, R.id.edt_hand_over_name, "field 'edtHandOverName'", EditText.class);
    target.edtHandOverNumber = Utils.findRequiredViewAsType(source, R.id.edt_hand_over_number, "field 'edtHandOverNumber'", EditText.class);
    target.edtJoinName = Utils.findRequiredViewAsType(source, R.id.edt_join_name, "field 'edtJoinName'", EditText.class);
    target.edtJoinNumber = Utils.findRequiredViewAsType(source, R.id.edt_join_number, "field 'edtJoinNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_information_is_full, "field 'tvInformationIsFull' and method 'onViewClicked'");
    target.tvInformationIsFull = Utils.castView(view, R.id.tv_information_is_full, "field 'tvInformationIsFull'", TextView.class);
    view7f09180e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMeetingSummary = Utils.findRequiredViewAsType(source, R.id.edt_meeting_summary, "field 'edtMeetingSummary'", EditText.class);
    target.tvMeetingSummaryNum = Utils.findRequiredViewAsType(source, R.id.tv_meeting_summary_num, "field 'tvMeetingSummaryNum'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    // The file row is looked up only to attach the listener; no activity field receives it, so
    // unbind has only its kept view to clear.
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
    AddCourseCheckActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field filled by the constructor.
    target.titleBar = null;
    target.edtAddInformationName = null;
    target.edtAddInformationNum = null;
    target.tvAddInformationConnectTime = null;
    target.edtConnectAddress = null;
    target.edtHandOverName = null;
    target.edtHandOverNumber = null;
    target.edtJoinName = null;
    target.edtJoinNumber = null;
    target.tvInformationIsFull = null;
    target.edtMeetingSummary = null;
    target.tvMeetingSummaryNum = null;
    target.tvFileName = null;
    target.llytRoot = null;

    // Detaching the three listeners ends the views' references to the activity.
    view7f091630.setOnClickListener(null);
    view7f091630 = null;
    view7f09180e.setOnClickListener(null);
    view7f09180e = null;
    view7f0911f3.setOnClickListener(null);
    view7f0911f3 = null;
  }
}
