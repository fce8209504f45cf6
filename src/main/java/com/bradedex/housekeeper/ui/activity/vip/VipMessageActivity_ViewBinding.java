/*
 * Binds the views of VipMessageActivity's layout into its fields and routes clicks from eleven
 * layouts to the activity's single onClick method. The constructor looks up each required view by
 * id in the source tree and casts it to TextView or RelativeLayout before storing it on the
 * target. Each clickable view is also kept in a private field of this binding. unbind must be
 * called once, after binding, to null every target field and detach every click listener; a second
 * call throws.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how unbind detects a repeated
   * call.
   */
  private VipMessageActivity target;

  /**
   * Binds against the activity's window decor view, so every id below must already be present in
   * the activity's inflated content when this runs.
   */
  public VipMessageActivity_ViewBinding(VipMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException naming the
   * field or method if the id is absent. castView throws if the view is not the requested class.
   * So a layout change that drops or retypes any of these ids fails here at binding time, not
   * later with a null field.
   */
  public VipMessageActivity_ViewBinding(final VipMessageActivity target, View source) {
    this.target = target;

    target.tvSmNum = Utils.findRequiredViewAsType(source, R.id.tv_smNum, "field 'tvSmNum'", TextView.class);
    target.tvSmNum1 = Utils.findRequiredViewAsType(source, R.id.tv_smNum1, "field 'tvSmNum1'", TextView.class);
    target.tvBirthdayNum = Utils.findRequiredViewAsType(source, R.id.tv_birthdayNum, "field 'tvBirthdayNum'", TextView.class);
    target.tvAuditNum = Utils.findRequiredViewAsType(source, R.id.tv_auditNum, "field 'tvAuditNum'", TextView.class);
    target.tvFreeNum = Utils.findRequiredViewAsType(source, R.id.tv_freeNum, "field 'tvFreeNum'", TextView.class);
    target.tv_taskNum = Utils.findRequiredViewAsType(source, R.id.tv_taskNum, "field 'tv_taskNum'", TextView.class);
    // Reused for every clickable lookup; each block finds the view once, then both stores the cast
    // field on the target and keeps the untyped view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_sm, "field 'layoutSm' and method 'onClick'");
    target.layoutSm = Utils.castView(view, R.id.layout_sm, "field 'layoutSm'", RelativeLayout.class);
    layoutSmClickView = view;
    // Every click handler forwards to the same target.onClick, so the activity must tell the
    // sources apart by the clicked view, for example by its id. DebouncingOnClickListener ignores
    // further clicks until it re-enables itself on the main thread, so a rapid double tap is
    // delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sm1, "field 'layoutSm1' and method 'onClick'");
    target.layoutSm1 = Utils.castView(view, R.id.layout_sm1, "field 'layoutSm1'", RelativeLayout.class);
    layoutSm1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birthday, "field 'layoutBirthday' and method 'onClick'");
    target.layoutBirthday = Utils.castView(view, R.id.layout_birthday, "field 'layoutBirthday'", RelativeLayout.class);
    layoutBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_audit, "field 'layoutAudit' and method 'onClick'");
    target.layoutAudit = Utils.castView(view, R.id.layout_audit, "field 'layoutAudit'", RelativeLayout.class);
    layoutAuditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_free, "field 'layoutFree' and method 'onClick'");
    target.layoutFree = Utils.castView(view, R.id.layout_free, "field 'layoutFree'", RelativeLayout.class);
    layoutFreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views are interleaved with the clickable layouts; the order only decides which missing
    // id is reported first, since binding stops at the first failure.
    target.tvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdrawNum, "field 'tvWithdrawNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_withdraw, "field 'layoutWithdraw' and method 'onClick'");
    target.layoutWithdraw = Utils.castView(view, R.id.layout_withdraw, "field 'layoutWithdraw'", RelativeLayout.class);
    layoutWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReportNum = Utils.findRequiredViewAsType(source, R.id.tv_reportNum, "field 'tvReportNum'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_report, "field 'layoutReport' and method 'onClick'");
    target.layoutReport = Utils.castView(view, R.id.layout_report, "field 'layoutReport'", RelativeLayout.class);
    layoutReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_publicity, "field 'layoutPublicity' and method 'onClick'");
    target.layoutPublicity = Utils.castView(view, R.id.layout_publicity, "field 'layoutPublicity'", RelativeLayout.class);
    layoutPublicityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPublicityNum = Utils.findRequiredViewAsType(source, R.id.tv_publicity_num, "field 'tvPublicityNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zengzhifuwu, "field 'layout_zengzhifuwu' and method 'onClick'");
    target.layout_zengzhifuwu = Utils.castView(view, R.id.layout_zengzhifuwu, "field 'layout_zengzhifuwu'", RelativeLayout.class);
    layoutZengzhifuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zengzhifuwu_label = Utils.findRequiredViewAsType(source, R.id.tv_zengzhifuwu_label, "field 'tv_zengzhifuwu_label'", TextView.class);
    target.tv_zengzhifuwu = Utils.findRequiredViewAsType(source, R.id.tv_zengzhifuwu, "field 'tv_zengzhifuwu'", TextView.class);
    // layout_task and layout_activity are bound for clicks only. The activity has no field for
    // them, so the private click-view fields are the only reference unbind can use to remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.layout_task, "method 'onClick'");
    layoutTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity, "method 'onClick'");
    layoutActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipMessageActivity target = this.target;
    // this.target is cleared before anything else, so a repeated unbind fails fast here instead of
    // reaching the already-nulled click-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to these views. Any later access
    // to them through the activity then fails with a NullPointerException instead of touching
    // stale views.
    target.tvSmNum = null;
    target.tvSmNum1 = null;
    target.tvBirthdayNum = null;
    target.tvAuditNum = null;
    target.tvFreeNum = null;
    target.tv_taskNum = null;
    target.layoutSm = null;
    target.layoutSm1 = null;
    target.layoutBirthday = null;
    target.layoutAudit = null;
    target.layoutFree = null;
    target.tvWithdrawNum = null;
    target.layoutWithdraw = null;
    target.tvReportNum = null;
    target.tvActivity = null;
    target.layoutReport = null;
    target.layoutPublicity = null;
    target.tvPublicityNum = null;
    target.layout_zengzhifuwu = null;
    target.tv_zengzhifuwu_label = null;
    target.tv_zengzhifuwu = null;

    // Each anonymous listener captures the activity. Removing the listeners stops views that
    // outlive the binding from keeping the activity reachable.
    layoutSmClickView.setOnClickListener(null);
    layoutSmClickView = null;
    layoutSm1ClickView.setOnClickListener(null);
    layoutSm1ClickView = null;
    layoutBirthdayClickView.setOnClickListener(null);
    layoutBirthdayClickView = null;
    layoutAuditClickView.setOnClickListener(null);
    layoutAuditClickView = null;
    layoutFreeClickView.setOnClickListener(null);
    layoutFreeClickView = null;
    layoutWithdrawClickView.setOnClickListener(null);
    layoutWithdrawClickView = null;
    layoutReportClickView.setOnClickListener(null);
    layoutReportClickView = null;
    layoutPublicityClickView.setOnClickListener(null);
    layoutPublicityClickView = null;
    layoutZengzhifuwuClickView.setOnClickListener(null);
    layoutZengzhifuwuClickView = null;
    layoutTaskClickView.setOnClickListener(null);
    layoutTaskClickView = null;
    layoutActivityClickView.setOnClickListener(null);
    layoutActivityClickView = null;
  }

  /**
   * Holds the same view as target.layoutSm. It is kept here so unbind can still remove the
   * listener after the target field has been nulled.
   */
  private View layoutSmClickView;

  private View layoutSm1ClickView;

  private View layoutBirthdayClickView;

  private View layoutAuditClickView;

  private View layoutFreeClickView;

  private View layoutWithdrawClickView;

  private View layoutReportClickView;

  private View layoutPublicityClickView;

  private View layoutZengzhifuwuClickView;

  /**
   * This binding is the only holder of the layout_task view, since the activity has no field for
   * it.
   */
  private View layoutTaskClickView;

  private View layoutActivityClickView;
}
