/*
 * Finds the checking screen's text, layout and WebView views, stores them in the activity's
 * fields, and sends clicks on checking_finish, checking_matter and checking_continue to one shared
 * handler, checkingInfoOnCheckedListener, which tells them apart by the view it receives. unbind
 * reverses both steps by clearing the activity fields and the three listeners, so the activity
 * must not use those fields afterwards.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CheckingInformationActivity_ViewBinding implements Unbinder {
  private CheckingInformationActivity target;

  /**
   * The clickable views are held here because checking_continue has no activity field, yet unbind
   * still has to remove its listener.
   */
  private View view7f0902b9;

  private View view7f0902c2;

  private View view7f0902b7;

  public CheckingInformationActivity_ViewBinding(CheckingInformationActivity target) {
    // The window's decor view is the search root, so this only works after setContentView;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CheckingInformationActivity_ViewBinding(final CheckingInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not the
    // requested type, and the quoted text names the field in that error.
    target.checkingInformationTime = Utils.findRequiredViewAsType(source, R.id.checking_information_time, "field 'checkingInformationTime'", TextView.class);
    target.checkingInformationName = Utils.findRequiredViewAsType(source, R.id.checking_information_name, "field 'checkingInformationName'", TextView.class);
    target.checkingInformationLocation = Utils.findRequiredViewAsType(source, R.id.checking_information_location, "field 'checkingInformationLocation'", TextView.class);
    // This view is both stored in a field and given a listener, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.checking_finish, "field 'activityCheckingFinish' and method 'checkingInfoOnCheckedListener'");
    target.activityCheckingFinish = Utils.castView(view, R.id.checking_finish, "field 'activityCheckingFinish'", TextView.class);
    view7f0902b9 = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkingInfoOnCheckedListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checking_matter, "field 'activityCheckingMatter' and method 'checkingInfoOnCheckedListener'");
    target.activityCheckingMatter = Utils.castView(view, R.id.checking_matter, "field 'activityCheckingMatter'", TextView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkingInfoOnCheckedListener(v);
      }
    });
    target.checkingInformationInfoList = Utils.findRequiredViewAsType(source, R.id.checking_information_info_list, "field 'checkingInformationInfoList'", WebView.class);
    target.checkingFinishLayout = Utils.findRequiredViewAsType(source, R.id.checking_finish_layout, "field 'checkingFinishLayout'", LinearLayout.class);
    target.checkingContinueLayout = Utils.findRequiredViewAsType(source, R.id.checking_continue_layout, "field 'checkingContinueLayout'", LinearLayout.class);
    target.checkingRepetitionInfo = Utils.findRequiredViewAsType(source, R.id.checking_repetition_info, "field 'checkingRepetitionInfo'", RelativeLayout.class);
    target.checkingResult = Utils.findRequiredViewAsType(source, R.id.checking_result, "field 'checkingResult'", TextView.class);
    target.checkingInformationInfoRepetitionHint = Utils.findRequiredViewAsType(source, R.id.checking_information_info_repetition_hint, "field 'checkingInformationInfoRepetitionHint'", TextView.class);
    // Only a listener is bound here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.checking_continue, "method 'checkingInfoOnCheckedListener'");
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkingInfoOnCheckedListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckingInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.checkingInformationTime = null;
    target.checkingInformationName = null;
    target.checkingInformationLocation = null;
    target.activityCheckingFinish = null;
    target.activityCheckingMatter = null;
    target.checkingInformationInfoList = null;
    target.checkingFinishLayout = null;
    target.checkingContinueLayout = null;
    target.checkingRepetitionInfo = null;
    target.checkingResult = null;
    target.checkingInformationInfoRepetitionHint = null;

    // Removing the listeners stops the views from still pointing back at the released activity
    // through the anonymous classes.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
  }
}
