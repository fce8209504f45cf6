/*
 * Binds MessageManagerFragment's view fields from a root view and routes taps on twelve views to
 * the fragment's one onClick method. Some views get only a field, some get a field and a click
 * listener, and seven rows get only a listener. Every clickable view is also kept in a binder
 * field, because that is the only way unbind can detach it later. The constructor runs once per
 * inflated layout. Unbind nulls the fragment's eleven fields, then strips and forgets all twelve
 * listeners, and throws if called again.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MessageManagerFragment_ViewBinding implements Unbinder {
  private MessageManagerFragment target;

  /**
   * One reference per clickable view, kept only so unbind can clear that view's listener.
   */
  private View tvProjectClickView;

  private View rlMsgSmsClickView;

  private View rlMsgSms1ClickView;

  private View rlMsgProjectWarningClickView;

  private View imgCuifeiSwitchClickView;

  /**
   * This and the six fields after it point at rows that have no fragment field, so the binder is
   * the only holder of these references.
   */
  private View rlMsgToDoListClickView;

  private View rlMsgAnnouncementClickView;

  private View rlMsgChargeClickView;

  private View rlMsgWorkWarningClickView;

  private View rlMsgRulesClickView;

  private View rlMsgWorkWarning1ClickView;

  private View rlMsgEnvironmentWarning1ClickView;

  public MessageManagerFragment_ViewBinding(final MessageManagerFragment target, View source) {
    this.target = target;

    View view;
    // tvProjectRemind is display-only: it gets a field but no listener.
    target.tvProjectRemind = Utils.findRequiredViewAsType(source, R.id.tv_project_remind, "field 'tvProjectRemind'", TextView.class);
    // Views that need both a field and clicks are fetched as a plain View, cast for the field, and
    // kept for unbind. That way the listener and the field refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectClickView = view;
    // Every listener forwards to the same target.onClick with the clicked view, so the fragment
    // has to branch on that view. The captured target keeps the fragment reachable from the view
    // until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two count text views and the reminder text view are bound without listeners.
    target.tv_notice_num = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tv_notice_num'", TextView.class);
    target.tv_todo_num = Utils.findRequiredViewAsType(source, R.id.tv_todo_num, "field 'tv_todo_num'", TextView.class);
    target.tv_msg_remind = Utils.findRequiredViewAsType(source, R.id.tv_msg_remind, "field 'tv_msg_remind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg_sms, "field 'rl_msg_sms' and method 'onClick'");
    target.rl_msg_sms = Utils.castView(view, R.id.rl_msg_sms, "field 'rl_msg_sms'", RelativeLayout.class);
    rlMsgSmsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_sms1, "field 'rl_msg_sms1' and method 'onClick'");
    target.rl_msg_sms1 = Utils.castView(view, R.id.rl_msg_sms1, "field 'rl_msg_sms1'", RelativeLayout.class);
    rlMsgSms1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_project_warning, "field 'rl_msg_project_warning' and method 'onClick'");
    target.rl_msg_project_warning = Utils.castView(view, R.id.rl_msg_project_warning, "field 'rl_msg_project_warning'", RelativeLayout.class);
    rlMsgProjectWarningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // imgCuifeiSwitch follows the same field-plus-click pattern as the rows above it.
    view = Utils.findRequiredView(source, R.id.imgCuifeiSwitch, "field 'imgCuifeiSwitch' and method 'onClick'");
    target.imgCuifeiSwitch = Utils.castView(view, R.id.imgCuifeiSwitch, "field 'imgCuifeiSwitch'", ImageView.class);
    imgCuifeiSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rlCuifei and tvCuifeiLine are bound as fields only, with no click handling.
    target.rlCuifei = Utils.findRequiredViewAsType(source, R.id.rlCuifei, "field 'rlCuifei'", RelativeLayout.class);
    target.tvCuifeiLine = Utils.findRequiredViewAsType(source, R.id.tvCuifeiLine, "field 'tvCuifeiLine'", TextView.class);
    // From here on, the description names only the method. These seven rows call onClick but have
    // no fragment field, and a missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.rl_msg_to_do_list, "method 'onClick'");
    rlMsgToDoListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_announcement, "method 'onClick'");
    rlMsgAnnouncementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_charge, "method 'onClick'");
    rlMsgChargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_work_warning, "method 'onClick'");
    rlMsgWorkWarningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_rules, "method 'onClick'");
    rlMsgRulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_work_warning1, "method 'onClick'");
    rlMsgWorkWarning1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_environment_warning1, "method 'onClick'");
    rlMsgEnvironmentWarning1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MessageManagerFragment target = this.target;
    // The check comes before any clearing, so a repeat call throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven views that have fragment fields are nulled here. The seven click-only rows
    // appear just in the listener block below.
    target.tvProjectRemind = null;
    target.tvProject = null;
    target.tv_notice_num = null;
    target.tv_todo_num = null;
    target.tv_msg_remind = null;
    target.rl_msg_sms = null;
    target.rl_msg_sms1 = null;
    target.rl_msg_project_warning = null;
    target.imgCuifeiSwitch = null;
    target.rlCuifei = null;
    target.tvCuifeiLine = null;

    // Each clickable view drops its listener before the binder's reference is cleared, which
    // breaks the link from the view to the fragment. There are twelve pairs in all, one for each
    // listener set in the constructor.
    tvProjectClickView.setOnClickListener(null);
    tvProjectClickView = null;
    rlMsgSmsClickView.setOnClickListener(null);
    rlMsgSmsClickView = null;
    rlMsgSms1ClickView.setOnClickListener(null);
    rlMsgSms1ClickView = null;
    rlMsgProjectWarningClickView.setOnClickListener(null);
    rlMsgProjectWarningClickView = null;
    imgCuifeiSwitchClickView.setOnClickListener(null);
    imgCuifeiSwitchClickView = null;
    rlMsgToDoListClickView.setOnClickListener(null);
    rlMsgToDoListClickView = null;
    rlMsgAnnouncementClickView.setOnClickListener(null);
    rlMsgAnnouncementClickView = null;
    rlMsgChargeClickView.setOnClickListener(null);
    rlMsgChargeClickView = null;
    rlMsgWorkWarningClickView.setOnClickListener(null);
    rlMsgWorkWarningClickView = null;
    rlMsgRulesClickView.setOnClickListener(null);
    rlMsgRulesClickView = null;
    rlMsgWorkWarning1ClickView.setOnClickListener(null);
    rlMsgWorkWarning1ClickView = null;
    rlMsgEnvironmentWarning1ClickView.setOnClickListener(null);
    rlMsgEnvironmentWarning1ClickView = null;
  }
}
