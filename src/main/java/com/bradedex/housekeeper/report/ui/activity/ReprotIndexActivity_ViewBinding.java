/*
 * Binds the report index screen's views into the activity's fields and routes their clicks to the
 * activity's shared click handler; unbind later reverses all of it. The constructor looks up each
 * view under the source root and assigns it to the matching field. For clickable views it also
 * keeps the view in a private field and attaches a debouncing listener that calls click with that
 * view. unbind requires that constructor to have run first and may be called only once: it nulls
 * the activity's fields, then detaches every listener that was stored.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.housekeeper.community.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.ui.widget.ReportIndexItemView;

/**
 * Owns the link between one activity instance and its views until unbind cuts it; the activity's
 * fields are package-visible so this class can write them directly.
 */
public class ReprotIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private ReprotIndexActivity target;

  /**
   * Each view field keeps one click-bound view so unbind can remove its listener; views bound
   * without a click handler are not kept here.
   */
  private View view2131303165;

  private View view2131297151;

  private View view2131293387;

  private View view2131304328;

  private View view2131304339;

  private View view2131302368;

  private View view2131299697;

  private View view2131301600;

  private View view2131301610;

  private View view2131301609;

  public ReprotIndexActivity_ViewBinding(ReprotIndexActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated into
    // the window or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ReprotIndexActivity_ViewBinding(final ReprotIndexActivity target, View source) {
    this.target = target;

    View view;
    // tv_title and btn_back are looked up through a different R class than the later ids, so those
    // ids must still match views in the inflated layout; findRequiredView throws if a view is
    // missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'click'");
    // castView checks the found view against TextView and throws if the type differs, so a layout
    // change to another widget type surfaces here rather than at use.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131303165 = view;
    // The debouncing listener drops a second click that arrives while one is already being
    // handled, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views share click, so the activity must tell them apart by the view
        // passed in, usually through its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'click'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.button_forward1, "field 'buttonForward1' and method 'click'");
    target.buttonForward1 = Utils.castView(view, com.bradedex.housekeeper.R.id.button_forward1, "field 'buttonForward1'", ImageView.class);
    view2131293387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.layoutTitleBarLine = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.layout_title_bar_line, "field 'layoutTitleBarLine'", TextView.class);
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.tv_start_time, "field 'tvStartTime' and method 'click'");
    target.tvStartTime = Utils.castView(view, com.bradedex.housekeeper.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131304328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.tv_end_time, "field 'tvEndTime' and method 'click'");
    target.tvEndTime = Utils.castView(view, com.bradedex.housekeeper.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131304339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNumSay = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_num_say, "field 'tvNumSay'", TextView.class);
    target.tvNumBook = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_num_book, "field 'tvNumBook'", TextView.class);
    target.tvNumFinish = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_num_finish, "field 'tvNumFinish'", TextView.class);
    target.tvNumGood = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_num_good, "field 'tvNumGood'", TextView.class);
    target.tvTypeProperty = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_type_property, "field 'tvTypeProperty'", TextView.class);
    target.tvTypeComplain = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_type_complain, "field 'tvTypeComplain'", TextView.class);
    target.tvTypeLanded = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_type_landed, "field 'tvTypeLanded'", TextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager must be set by the
    // activity after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.reporting_for_repairs, "field 'reportingForRepairs' and method 'click'");
    // The four report entries plus job_pool are custom ReportIndexItemView widgets, so the layout
    // must declare that exact class for the cast to pass.
    target.reportingForRepairs = Utils.castView(view, com.bradedex.housekeeper.R.id.reporting_for_repairs, "field 'reportingForRepairs'", ReportIndexItemView.class);
    view2131302368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.job_pool, "field 'jobPool' and method 'click'");
    target.jobPool = Utils.castView(view, com.bradedex.housekeeper.R.id.job_pool, "field 'jobPool'", ReportIndexItemView.class);
    view2131299697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.reporting_for_verify, "field 'reportingForVerify' and method 'click'");
    target.reportingForVerify = Utils.castView(view, com.bradedex.housekeeper.R.id.reporting_for_verify, "field 'reportingForVerify'", ReportIndexItemView.class);
    view2131301600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.reporting_for_warn, "field 'reportingForWarn' and method 'click'");
    target.reportingForWarn = Utils.castView(view, com.bradedex.housekeeper.R.id.reporting_for_warn, "field 'reportingForWarn'", ReportIndexItemView.class);
    view2131301610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradedex.housekeeper.R.id.reporting_for_lxsc, "field 'reportingForLxsc' and method 'click'");
    target.reportingForLxsc = Utils.castView(view, com.bradedex.housekeeper.R.id.reporting_for_lxsc, "field 'reportingForLxsc'", ReportIndexItemView.class);
    view2131301609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The loading layout and root layout are bound last but before any click can fire, since
    // clicks need the activity to be shown.
    target.loadLayout = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReprotIndexActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double unbinding in
    // the activity's teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so even a failure further down leaves this binding marked as used.
    this.target = null;

    // Nulling the activity's fields lets the views be collected with the window even if the
    // activity object itself outlives it.
    target.tvTitle = null;
    target.btnBack = null;
    target.buttonForward1 = null;
    target.layoutTitleBarLine = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNumSay = null;
    target.tvNumBook = null;
    target.tvNumFinish = null;
    target.tvNumGood = null;
    target.tvTypeProperty = null;
    target.tvTypeComplain = null;
    target.tvTypeLanded = null;
    target.recyclerView = null;
    target.reportingForRepairs = null;
    target.jobPool = null;
    target.reportingForVerify = null;
    target.reportingForWarn = null;
    target.reportingForLxsc = null;
    target.loadLayout = null;
    target.rootView = null;

    // Each anonymous listener captured the activity, so removing it breaks the view-to-activity
    // reference; the stored view is then dropped too.
    view2131303165.setOnClickListener(null);
    view2131303165 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131293387.setOnClickListener(null);
    view2131293387 = null;
    view2131304328.setOnClickListener(null);
    view2131304328 = null;
    view2131304339.setOnClickListener(null);
    view2131304339 = null;
    view2131302368.setOnClickListener(null);
    view2131302368 = null;
    view2131299697.setOnClickListener(null);
    view2131299697 = null;
    view2131301600.setOnClickListener(null);
    view2131301600 = null;
    view2131301610.setOnClickListener(null);
    view2131301610 = null;
    view2131301609.setOnClickListener(null);
    view2131301609 = null;
  }
}
