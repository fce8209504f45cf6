/*
 * Looks up the report screen's views by resource id, stores them in fields of the given
 * VirtualReportActivity, and attaches click listeners that all forward to that activity's single
 * onClick method. Sixteen views get a listener. Some of them are also stored as activity fields,
 * while the rest are kept only in this binding's private fields. The binding holds the activity
 * and each clickable view so that unbind can null the activity's fields, remove every listener and
 * drop its own references. It must be constructed after the content view exists, and unbind may
 * run only once.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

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

public class VirtualReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value doubles as the marker that unbind has
   * already run.
   */
  private VirtualReportActivity target;

  /**
   * Every view that receives a listener is remembered here, independent of the activity's fields,
   * so that unbind can detach the listener even for views the activity never stores.
   */
  private View voiceLayoutClickView;
  private View imgVoiceClickView;
  private View txSendClickView;
  private View tvPushSelectClickView;
  private View tvPushNotSelectClickView;
  private View rlSelfCheckingPointKeyClickView;
  private View rlSelfCheckingRoomClickView;
  private View voiceClearView;
  private View textClearView;
  private View rlSelfCheckingTypeView;
  private View rlSelfCheckingProjectView;
  private View activityReportRegisterTextTitleBackView;
  private View reportTextTitleSubmitView;
  private View layoutTextVoiceView;
  private View txVirtualHistoryView;
  private View rlReportTypeView;

  public VirtualReportActivity_ViewBinding(VirtualReportActivity target) {
    // Uses the window's decor view as the search root, so every id below is resolved anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public VirtualReportActivity_ViewBinding(final VirtualReportActivity target, View source) {
    this.target = target;

    // Reused scratch reference. Each clickable view is found once into it, then cast into the
    // activity field and given a listener, so both refer to the same view object.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.self_checking_Project = Utils.findRequiredViewAsType(source, R.id.self_checking_project, "field 'self_checking_Project'", TextView.class);
    target.self_checking_Type = Utils.findRequiredViewAsType(source, R.id.self_checking_type, "field 'self_checking_Type'", TextView.class);
    target.pointKey = Utils.findRequiredViewAsType(source, R.id.pointKey, "field 'pointKey'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    // Finding the view untyped first lets the same object be stored in the listener field before
    // casting. The message names both the field and the method so that a missing id is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.voiceLayout, "field 'voiceLayout' and method 'onClick'");
    target.voiceLayout = Utils.castView(view, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    voiceLayoutClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. A double tap
    // on these controls therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call this same method, so onClick must tell the controls apart by
        // the clicked view (p0), typically by its id.
        target.onClick(p0);
      }
    });
    // Stored as a plain View with no cast, so any view type in the layout under voiceAnim is
    // accepted.
    target.voiceAnim = Utils.findRequiredView(source, R.id.voiceAnim, "field 'voiceAnim'");
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.textLayout, "field 'textLayout'", RelativeLayout.class);
    target.textDescribe = Utils.findRequiredViewAsType(source, R.id.textDescribe, "field 'textDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgVoice, "field 'imgVoice' and method 'onClick'");
    target.imgVoice = Utils.castView(view, R.id.imgVoice, "field 'imgVoice'", ImageView.class);
    imgVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audioRecorderButton = Utils.findRequiredViewAsType(source, R.id.audioRecorderButton, "field 'audioRecorderButton'", AudioRecorderButton.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The id tx_send maps to the field textSendMsg. The quoted name is the field name, which is
    // what a lookup failure reports.
    view = Utils.findRequiredView(source, R.id.tx_send, "field 'textSendMsg' and method 'onClick'");
    target.textSendMsg = Utils.castView(view, R.id.tx_send, "field 'textSendMsg'", TextView.class);
    txSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields. No listener is attached, so their clicks never reach onClick
    // from this binding.
    target.tv_reportType = Utils.findRequiredViewAsType(source, R.id.tv_reportType, "field 'tv_reportType'", TextView.class);
    target.img_register_describe_left = Utils.findRequiredViewAsType(source, R.id.img_register_describe_left, "field 'img_register_describe_left'", ImageView.class);
    target.tvg_room_project_value = Utils.findRequiredViewAsType(source, R.id.tvg_room_project_value, "field 'tvg_room_project_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pushSelect, "field 'tv_pushSelect' and method 'onClick'");
    target.tv_pushSelect = Utils.castView(view, R.id.tv_pushSelect, "field 'tv_pushSelect'", TextView.class);
    tvPushSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pushNotSelect, "field 'tv_pushNotSelect' and method 'onClick'");
    target.tv_pushNotSelect = Utils.castView(view, R.id.tv_pushNotSelect, "field 'tv_pushNotSelect'", TextView.class);
    tvPushNotSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvg_room_project_name = Utils.findRequiredViewAsType(source, R.id.tvg_room_project_name, "field 'tvg_room_project_name'", EditText.class);
    target.tvg_room_project_phone = Utils.findRequiredViewAsType(source, R.id.tvg_room_project_phone, "field 'tvg_room_project_phone'", EditText.class);
    target.rl_self_checking_phone = Utils.findRequiredViewAsType(source, R.id.rl_self_checking_phone, "field 'rl_self_checking_phone'", RelativeLayout.class);
    target.rl_self_checking_userName = Utils.findRequiredViewAsType(source, R.id.rl_self_checking_userName, "field 'rl_self_checking_userName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_self_checking_point_key, "field 'rl_self_checking_point_key' and method 'onClick'");
    target.rl_self_checking_point_key = Utils.castView(view, R.id.rl_self_checking_point_key, "field 'rl_self_checking_point_key'", RelativeLayout.class);
    rlSelfCheckingPointKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_self_checking_room, "field 'rl_self_checking_room' and method 'onClick'");
    target.rl_self_checking_room = Utils.castView(view, R.id.rl_self_checking_room, "field 'rl_self_checking_room'", RelativeLayout.class);
    rlSelfCheckingRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_selectPushArea = Utils.findRequiredViewAsType(source, R.id.ll_selectPushArea, "field 'll_selectPushArea'", LinearLayout.class);
    // From here on, views are bound only for clicks. The activity has no field for them, so the
    // private field assigned next is the only reference kept for later cleanup.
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
    // The title back control and the submit control below both route through the same onClick as
    // every other control. The handler has to distinguish them as well.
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
    view = Utils.findRequiredView(source, R.id.tx_virtual_history, "method 'onClick'");
    txVirtualHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. If any lookup above throws on a missing id, construction stops partway, with
    // earlier fields and listeners already set and later ones not.
    view = Utils.findRequiredView(source, R.id.rl_reportType, "method 'onClick'");
    rlReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view fields and the click listeners so the views no longer call back
   * into the activity after teardown.
   */
  @Override
  public void unbind() {
    VirtualReportActivity target = this.target;
    // The reference is read into a local and then cleared before any work, so a repeated call
    // fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty-six fields the constructor assigned on the activity are nulled. The
    // click-only views never had activity fields.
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
    target.rl_self_checking_point_key = null;
    target.rl_self_checking_room = null;
    target.ll_selectPushArea = null;

    // Listeners are removed through this binding's own references, not the activity fields just
    // nulled above, so this order is safe. Each view's listener is cleared before its reference is
    // dropped.
    voiceLayoutClickView.setOnClickListener(null);
    voiceLayoutClickView = null;
    imgVoiceClickView.setOnClickListener(null);
    imgVoiceClickView = null;
    txSendClickView.setOnClickListener(null);
    txSendClickView = null;
    tvPushSelectClickView.setOnClickListener(null);
    tvPushSelectClickView = null;
    tvPushNotSelectClickView.setOnClickListener(null);
    tvPushNotSelectClickView = null;
    rlSelfCheckingPointKeyClickView.setOnClickListener(null);
    rlSelfCheckingPointKeyClickView = null;
    rlSelfCheckingRoomClickView.setOnClickListener(null);
    rlSelfCheckingRoomClickView = null;
    voiceClearView.setOnClickListener(null);
    voiceClearView = null;
    textClearView.setOnClickListener(null);
    textClearView = null;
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
    txVirtualHistoryView.setOnClickListener(null);
    txVirtualHistoryView = null;
    // After this line every private view field is null. The binding holds nothing and cannot be
    // rebound; a new instance is needed.
    rlReportTypeView.setOnClickListener(null);
    rlReportTypeView = null;
  }
}
