/*
 * Ties the activity's annotated fields to views in its layout and routes their clicks to
 * onViewClicked. The constructor looks up each view by id, assigns it to the target field, and for
 * the clickable ones stores the view and attaches a debouncing listener. unbind() clears the
 * target fields, detaches those listeners and drops the stored references. It can run only once
 * per binding.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

/**
 * One instance belongs to one activity; target is null after unbind.
 */
public class AddBargainHouseActivity_ViewBinding implements Unbinder {
  private AddBargainHouseActivity target;

  /**
   * Clickable views are kept here only so unbind() can detach their listeners later.
   */
  private View viewIsHandOver;

  private View viewIsEntity;

  private View viewHandOverTime;

  private View viewCause;

  private View viewFileUpdate;

  public AddBargainHouseActivity_ViewBinding(AddBargainHouseActivity target) {
    // With no view given, it searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddBargainHouseActivity_ViewBinding(final AddBargainHouseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so layout
    // mismatches fail during binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_hand_over, "field 'tvIsHandOver' and method 'onViewClicked'");
    target.tvIsHandOver = Utils.castView(view, R.id.tv_is_hand_over, "field 'tvIsHandOver'", TextView.class);
    viewIsHandOver = view;
    // Debouncing drops a click that arrives while one is still being handled, so popups are not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_entity, "field 'tvIsEntity' and method 'onViewClicked'");
    target.tvIsEntity = Utils.castView(view, R.id.tv_is_entity, "field 'tvIsEntity'", TextView.class);
    viewIsEntity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_over_time, "field 'tvHandOverTime' and method 'onViewClicked'");
    target.tvHandOverTime = Utils.castView(view, R.id.tv_hand_over_time, "field 'tvHandOverTime'", TextView.class);
    viewHandOverTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
    target.tvRemarksNum = Utils.findRequiredViewAsType(source, R.id.tv_remarks_num, "field 'tvRemarksNum'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cause, "field 'tvCause' and method 'onViewClicked'");
    target.tvCause = Utils.castView(view, R.id.tv_cause, "field 'tvCause'", TextView.class);
    viewCause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field in the activity. It is looked up only to attach the file-pick click.
    view = Utils.findRequiredView(source, R.id.rlyt_file_update, "method 'onViewClicked'");
    viewFileUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddBargainHouseActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvIsHandOver = null;
    target.tvIsEntity = null;
    target.tvHandOverTime = null;
    target.edtRemarks = null;
    target.tvRemarksNum = null;
    target.tvFileName = null;
    target.llytRoot = null;
    target.tvCause = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // click closures.
    viewIsHandOver.setOnClickListener(null);
    viewIsHandOver = null;
    viewIsEntity.setOnClickListener(null);
    viewIsEntity = null;
    viewHandOverTime.setOnClickListener(null);
    viewHandOverTime = null;
    viewCause.setOnClickListener(null);
    viewCause = null;
    viewFileUpdate.setOnClickListener(null);
    viewFileUpdate = null;
  }
}
