/*
 * Connects the dialog's views to its fields and click handler in ButterKnife's generated-binding
 * form. The constructor looks up each view by id, assigns the TextView fields on the dialog, and
 * attaches listeners that forward every click to onViewClicked. It keeps the clickable views in
 * fields so unbind can detach those listeners and clear the dialog's references. Cancel and
 * confirm only get listeners, no dialog field.
 */
package com.bradedex.housekeeper.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TappingSelectDialog_ViewBinding implements Unbinder {
  private TappingSelectDialog target;

  private View todayView;
  private View amView;
  private View tomorrowView;
  private View pmView;
  private View cancelView;
  private View confirmView;

  /**
   * Uses the window's decor view as the lookup root, so it only works after the dialog has called
   * setContentView, as the dialog's constructor does before binding.
   */
  @UiThread
  public TappingSelectDialog_ViewBinding(TappingSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TappingSelectDialog_ViewBinding(final TappingSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    todayView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_am, "field 'tvAm' and method 'onViewClicked'");
    target.tvAm = Utils.castView(view, R.id.tv_am, "field 'tvAm'", TextView.class);
    amView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAmNum and tvPmNum are display-only, so they get a typed lookup and no listener.
    target.tvAmNum = Utils.findRequiredViewAsType(source, R.id.tv_amNum, "field 'tvAmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    tomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm, "field 'tvPm' and method 'onViewClicked'");
    target.tvPm = Utils.castView(view, R.id.tv_pm, "field 'tvPm'", TextView.class);
    pmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPmNum = Utils.findRequiredViewAsType(source, R.id.tv_pmNum, "field 'tvPmNum'", TextView.class);
    // Cancel and confirm have no field on the dialog; only their view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TappingSelectDialog target = this.target;
    // target is nulled right after this check, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tvAm = null;
    target.tvAmNum = null;
    target.tvTomorrow = null;
    target.tvPm = null;
    target.tvPmNum = null;

    // Each anonymous listener captures target, so removing the listeners drops the views' path
    // back to the dialog.
    todayView.setOnClickListener(null);
    todayView = null;
    amView.setOnClickListener(null);
    amView = null;
    tomorrowView.setOnClickListener(null);
    tomorrowView = null;
    pmView.setOnClickListener(null);
    pmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
