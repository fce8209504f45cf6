/*
 * Wires six view fields of a ReportCommitActivity to views found by id under a root view, and
 * later releases them. The one-argument constructor uses the activity window's decor view as that
 * root, so the layout must already be set. The two-argument constructor does the lookups, and
 * unbind clears the fields, which it allows only once.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportCommitActivity_ViewBinding implements Unbinder {
  private ReportCommitActivity target;

  public ReportCommitActivity_ViewBinding(ReportCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportCommitActivity_ViewBinding(ReportCommitActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout that drops or retypes one of these ids fails when binding runs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.custom_title_back = Utils.findRequiredViewAsType(source, R.id.customtitle_back, "field 'custom_title_back'", ImageView.class);
    target.customtitle_save = Utils.findRequiredViewAsType(source, R.id.customtitle_save, "field 'customtitle_save'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.filterHasRectified = Utils.findRequiredViewAsType(source, R.id.filterHasRectified, "field 'filterHasRectified'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ReportCommitActivity target = this.target;
    // A second unbind throws rather than quietly nulling a target that was already released.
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
