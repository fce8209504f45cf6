/*
 * Connects the inspection activity's layout to its fields and click handler in ButterKnife's
 * generated style. The constructor finds each annotated view in source and assigns it straight
 * into the activity's package-visible fields. It also attaches a debouncing listener that forwards
 * all five clickable rows to click(View). Those five views are kept so unbind can detach their
 * listeners; unbind then nulls every reference and works only once.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.CustomGridView;
import www.bradedex.com.library.widget.NavigationView;

public class DecorationInspectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DecorationInspectActivity target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View llViolationsView;
  private View llQualifiedView;
  private View tvSubmitView;
  private View llRegulationView;
  private View llChoosePositionView;

  /**
   * With no explicit source, views are looked up in the window's decor view.
   */
  public DecorationInspectActivity_ViewBinding(DecorationInspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorationInspectActivity_ViewBinding(final DecorationInspectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'customGridView'", CustomGridView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.iv_qualified = Utils.findRequiredViewAsType(source, R.id.iv_qualified, "field 'iv_qualified'", ImageView.class);
    target.iv_violations = Utils.findRequiredViewAsType(source, R.id.iv_violations, "field 'iv_violations'", ImageView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_regulation = Utils.findRequiredViewAsType(source, R.id.tv_regulation, "field 'tv_regulation'", TextView.class);
    target.ll_rootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'll_rootView'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.ll_violations_type = Utils.findRequiredViewAsType(source, R.id.ll_violations_type, "field 'll_violations_type'", LinearLayout.class);
    // One local view variable is reused for each clickable lookup; its reference is stored in the
    // matching field before the listener is set.
    view = Utils.findRequiredView(source, R.id.ll_violations, "method 'click'");
    llViolationsView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on submit reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualified, "method 'click'");
    llQualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regulation, "method 'click'");
    llRegulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_position, "method 'click'");
    llChoosePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DecorationInspectActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customGridView = null;
    target.titleBar = null;
    target.iv_qualified = null;
    target.iv_violations = null;
    target.tv_house = null;
    target.tv_position = null;
    target.tv_regulation = null;
    target.ll_rootView = null;
    target.et_content = null;
    target.ll_violations_type = null;

    // Clearing the listeners removes the views' references back to the activity.
    llViolationsView.setOnClickListener(null);
    llViolationsView = null;
    llQualifiedView.setOnClickListener(null);
    llQualifiedView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llRegulationView.setOnClickListener(null);
    llRegulationView = null;
    llChoosePositionView.setOnClickListener(null);
    llChoosePositionView = null;
  }
}
