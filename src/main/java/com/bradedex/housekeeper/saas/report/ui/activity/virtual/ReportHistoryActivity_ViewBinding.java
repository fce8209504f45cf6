/*
 * Looks up six views by resource id in a source view tree and stores them in fields of the given
 * ReportHistoryActivity, keeping a reference to that activity so unbind can later null the same
 * fields. The one-argument constructor uses the activity's window decor view as the tree, so it
 * must run after the activity's content view is set. unbind may be called only once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportHistoryActivity_ViewBinding implements Unbinder {
  private ReportHistoryActivity target;

  public ReportHistoryActivity_ViewBinding(ReportHistoryActivity target) {
    // Passing the decor view searches the whole window, so the ids below are resolved wherever
    // they sit in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportHistoryActivity_ViewBinding(ReportHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so the layout
    // must contain all six views. The quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.custom_title_back = Utils.findRequiredViewAsType(source, R.id.customtitle_back, "field 'custom_title_back'", ImageView.class);
    target.customtitle_save = Utils.findRequiredViewAsType(source, R.id.customtitle_save, "field 'customtitle_save'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.filterHasRectified = Utils.findRequiredViewAsType(source, R.id.filterHasRectified, "field 'filterHasRectified'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ReportHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.custom_title_back = null;
    target.customtitle_save = null;
    target.radiogroup = null;
    target.viewPager = null;
    target.filterHasRectified = null;
  }
}
