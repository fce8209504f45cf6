/*
 * Connects a ReportRegistActivity to its layout: typed activity fields are filled from views found
 * by id, and fifteen views get click listeners that all forward to the activity's single onClick,
 * which must tell them apart by the view it is given. Every view that has a listener is also held
 * in a private field here, because unbind needs it to detach that listener. The constructor does
 * all lookups up front and fails on the first missing or mistyped id. unbind must follow binding
 * exactly once, and it nulls both the activity fields and these references.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.AudioRecorderButton;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

public class ReportRegistActivity_ViewBinding implements Unbinder {
  private ReportRegistActivity target;

  /**
   * Kept only so unbind can detach listeners; the last nine (voiceClearView through
   * rlReportTypeView) belong to views the activity has no field for, so these are their only
   * references from here.
   */
  private View voiceLayoutView;
  private View imgVoiceView;
  private View txSendView;
  private View tvPushSelectView;
  private View tvPushNotSelectView;
  private View rlSelfCheckingRoomView;
  private View voiceClearView;
  private View textClearView;
  private View rlSelfCheckingPointKeyView;
  private View rlSelfCheckingTypeView;
  private View rlSelfCheckingProjectView;
  private View activityReportRegisterTextTitleBackView;
  private View reportTextTitleSubmitView;
  private View layoutTextVoiceView;
  private View rlReportTypeView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's content
   * view is set, or every required lookup fails.
   */
  public ReportRegistActivity_ViewBinding(ReportRegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call the captured activity
   * directly, not through this.target, which is why unbind has to detach each listener instead of
   * relying on clearing this.target.
   */
  public ReportRegistActivity_ViewBinding(final ReportRegistActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.self_checking_Project = Utils.findRequiredViewAsType(source, R.id.self_checking_project, "field 'self_checking_Project'", TextView.class);
    target.self_checking_Type = Utils.findRequiredViewAsType(source, R.id.self_checking_type, "field 'self_checking_Type'", TextView.class);
    target.pointKey = Utils.findRequiredViewAsType(source, R.id.pointKey, "field 'pointKey'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    // Views that are both a field and a click source are found untyped first, then cast; the
    // description names both uses so a failure says which one the missing id served. view is
    // reused as scratch for each such lookup.
    view = Utils.findRequiredView(source, R.id.voiceLayout, "field 'voiceLayout' and method 'onClick'");
    target.voiceLayout = Utils.castView(view, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    voiceLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables after the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.textLayout, "field 'textLayout'", RelativeLayout.class);
    target.textDescribe = Utils.findRequiredViewAsType(source, R.id.textDescribe, "field 'textDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgVoice, "field 'imgVoice' and method 'onClick'");
    target.imgVoice = Utils.castView(view, R.id.imgVoice, "field 'imgVoice'", ImageView.class);
    imgVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audioRecorderButton = Utils.findRequiredViewAsType(source, R.id.audioRecorderButton, "field 'audioRecorderButton'", AudioRecorderButton.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The layout id tx_send feeds the field textSendMsg; the id, not the field name, is what the
    // layout must contain.
    view = Utils.findRequiredView(source, R.id.tx_send, "field 'textSendMsg' and method 'onClick'");
    target.textSendMsg = Utils.castView(view, R.id.tx_send, "field 'textSendMsg'", TextView.class);
    txSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reportType = Utils.findRequiredViewAsType(source, R.id.tv_reportType, "field 'tv_reportType'", TextView.class);
    target.img_register_describe_left = Utils.findRequiredViewAsType(source, R.id.img_register_describe_left, "field 'img_register_describe_left'", ImageView.class);
    target.tvg_room_project_value = Utils.findRequiredViewAsType(source, R.id.tvg_room_project_value, "field 'tvg_room_project_value'", TextView.class);
    // tv_pushSelect and tv_pushNotSelect both route to the same onClick, so the two choices are
    // only told apart there by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_pushSelect, "field 'tv_pushSelect' and method 'onClick'");
    target.tv_pushSelect = Utils.castView(view, R.id.tv_pushSelect, "field 'tv_pushSelect'", TextView.class);
    tvPushSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pushNotSelect, "field 'tv_pushNotSelect' and method 'onClick'");
    target.tv_pushNotSelect = Utils.castView(view, R.id.tv_pushNotSelect, "field 'tv_pushNotSelect'", TextView.class);
    tvPushNotSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and phone entries must be EditText in the layout, while tvg_room_project_value
    // above is a TextView; a mismatch throws during binding.
    target.tvg_room_project_name = Utils.findRequiredViewAsType(source, R.id.tvg_room_project_name, "field 'tvg_room_project_name'", EditText.class);
    target.tvg_room_project_phone = Utils.findRequiredViewAsType(source, R.id.tvg_room_project_phone, "field 'tvg_room_project_phone'", EditText.class);
    target.rl_self_checking_phone = Utils.findRequiredViewAsType(source, R.id.rl_self_checking_phone, "field 'rl_self_checking_phone'", RelativeLayout.class);
    target.rl_self_checking_userName = Utils.findRequiredViewAsType(source, R.id.rl_self_checking_userName, "field 'rl_self_checking_userName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_self_checking_room, "field 'rl_self_checking_room' and method 'onClick'");
    target.rl_self_checking_room = Utils.castView(view, R.id.rl_self_checking_room, "field 'rl_self_checking_room'", RelativeLayout.class);
    rlSelfCheckingRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_selectPushArea = Utils.findRequiredViewAsType(source, R.id.ll_selectPushArea, "field 'll_selectPushArea'", LinearLayout.class);
    // From here on each view is looked up only to receive a click listener; the description names
    // just the method, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.voiceClear, "method 'onClick'");
    voiceClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textClear, "method 'onClick'");
    textClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_self_checking_point_key, "method 'onClick'");
    rlSelfCheckingPointKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_self_checking_type, "method 'onClick'");
    rlSelfCheckingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_self_checking_project, "method 'onClick'");
    rlSelfCheckingProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar's back and submit controls go through the same onClick as the form rows, so
    // any change to onClick's dispatch affects navigation and submission too.
    view = Utils.findRequiredView(source, R.id.activity_report_register_text_title_back, "method 'onClick'");
    activityReportRegisterTextTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_text_title_submit, "method 'onClick'");
    reportTextTitleSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_text_voice, "method 'onClick'");
    layoutTextVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding step; all twenty-five activity fields and all fifteen listeners are in place
    // only once the constructor returns without throwing.
    view = Utils.findRequiredView(source, R.id.rl_reportType, "method 'onClick'");
    rlReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportRegistActivity target = this.target;
    // A second unbind throws instead of running the teardown against already nulled references,
    // which would otherwise fail on the first setOnClickListener call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind; anything in the
    // activity that touches these fields afterwards sees null.
    target.rootView = null;
    target.self_checking_Project = null;
    target.self_checking_Type = null;
    target.pointKey = null;
    target.myGridView = null;
    target.voiceLayout = null;
    target.voiceAnim = null;
    target.voiceTime = null;
    target.textLayout = null;
    target.textDescribe = null;
    target.imgVoice = null;
    target.audioRecorderButton = null;
    target.editText = null;
    target.textSendMsg = null;
    target.tv_reportType = null;
    target.img_register_describe_left = null;
    target.tvg_room_project_value = null;
    target.tv_pushSelect = null;
    target.tv_pushNotSelect = null;
    target.tvg_room_project_name = null;
    target.tvg_room_project_phone = null;
    target.rl_self_checking_phone = null;
    target.rl_self_checking_userName = null;
    target.rl_self_checking_room = null;
    target.ll_selectPushArea = null;

    // Removing each listener drops the view's reference to the captured activity; clearing the
    // local reference alone would leave the view still calling onClick.
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
    imgVoiceView.setOnClickListener(null);
    imgVoiceView = null;
    txSendView.setOnClickListener(null);
    txSendView = null;
    tvPushSelectView.setOnClickListener(null);
    tvPushSelectView = null;
    tvPushNotSelectView.setOnClickListener(null);
    tvPushNotSelectView = null;
    rlSelfCheckingRoomView.setOnClickListener(null);
    rlSelfCheckingRoomView = null;
    voiceClearView.setOnClickListener(null);
    voiceClearView = null;
    textClearView.setOnClickListener(null);
    textClearView = null;
    rlSelfCheckingPointKeyView.setOnClickListener(null);
    rlSelfCheckingPointKeyView = null;
    rlSelfCheckingTypeView.setOnClickListener(null);
    rlSelfCheckingTypeView = null;
    rlSelfCheckingProjectView.setOnClickListener(null);
    rlSelfCheckingProjectView = null;
    activityReportRegisterTextTitleBackView.setOnClickListener(null);
    activityReportRegisterTextTitleBackView = null;
    reportTextTitleSubmitView.setOnClickListener(null);
    reportTextTitleSubmitView = null;
    layoutTextVoiceView.setOnClickListener(null);
    layoutTextVoiceView = null;
    // The final pair releases the last listener-only view; after this the binding holds no views
    // and no target.
    rlReportTypeView.setOnClickListener(null);
    rlReportTypeView = null;
  }
}
