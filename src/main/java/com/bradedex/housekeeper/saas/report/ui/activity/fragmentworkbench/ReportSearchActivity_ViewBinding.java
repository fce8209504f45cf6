/*
 * Binds ReportSearchActivity's views through ButterKnife. The constructor looks up the address
 * text, the radio group, the view pager and the filterHasRectified radio button, and sends clicks
 * from four views to the activity's single onClick, each through a DebouncingOnClickListener. The
 * four clicked views are kept in fields so that unbind can detach their listeners and drop every
 * reference. unbind may be called only once after construction.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportSearchActivity_ViewBinding implements Unbinder {
  private ReportSearchActivity target;

  private View view2131755986;

  private View view2131756358;

  private View view2131755310;

  private View view2131755343;

  public ReportSearchActivity_ViewBinding(ReportSearchActivity target) {
    // The one-argument form binds against the activity's whole decor view, so every id below must
    // exist in the window's content or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReportSearchActivity_ViewBinding(final ReportSearchActivity target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.activity_report_search_text_address, "field 'address'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // filterHasRectified is both a bound field and a click source, so it is found once as a plain
    // View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.filterHasRectified, "field 'filterHasRectified' and method 'onClick'");
    target.filterHasRectified = Utils.castView(view, R.id.filterHasRectified, "field 'filterHasRectified'", RadioButton.class);
    view2131755986 = view;
    // Every listener forwards to the same onClick, which must tell views apart by the view passed
    // in. The debouncing wrapper suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // customtitle_back, map and the address layout only get listeners and have no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.customtitle_back, "method 'onClick'");
    view2131756358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map, "method 'onClick'");
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_report_search_layout_address, "method 'onClick'");
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportSearchActivity target = this.target;
    // target is nulled just below, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.radiogroup = null;
    target.viewPager = null;
    target.filterHasRectified = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131755986.setOnClickListener(null);
    view2131755986 = null;
    view2131756358.setOnClickListener(null);
    view2131756358 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
  }
}
