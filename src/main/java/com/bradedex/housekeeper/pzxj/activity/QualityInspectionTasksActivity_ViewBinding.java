/*
 * Binds the quality-inspection task screen's views into the activity's fields and sends taps on
 * three tab rows to the activity's single onClick. The constructor looks up each view by resource
 * ID in the given root and fails at once if one is missing or has the wrong type. It also keeps
 * the three clickable rows so that unbind can later detach their listeners. unbind clears every
 * field and listener; calling it a second time throws.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class QualityInspectionTasksActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private QualityInspectionTasksActivity target;

  /**
   * This row and the two fields below are kept only so that unbind can remove their click
   * listeners.
   */
  private View view7f090c01;

  private View view7f090bb4;

  private View view7f090bf4;

  /**
   * Searches the whole window, so it must run after the activity's content view is set, or the
   * required lookups fail.
   */
  public QualityInspectionTasksActivity_ViewBinding(QualityInspectionTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualityInspectionTasksActivity_ViewBinding(final QualityInspectionTasksActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPlanDo = Utils.findRequiredViewAsType(source, R.id.tv_planDo, "field 'tvPlanDo'", TextView.class);
    target.viewPlanDo = Utils.findRequiredView(source, R.id.view_plan_do, "field 'viewPlanDo'");
    // The error text names both the field and onClick because this one view is stored and also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_planDo, "field 'llPlanDo' and method 'onClick'");
    target.llPlanDo = Utils.castView(view, R.id.ll_planDo, "field 'llPlanDo'", LinearLayout.class);
    view7f090c01 = view;
    // All three rows call the same target.onClick, which tells them apart by the ID of v.
    // Debouncing stops a burst of rapid taps from firing it more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFillIn = Utils.findRequiredViewAsType(source, R.id.tv_fillIn, "field 'tvFillIn'", TextView.class);
    target.viewFillIn = Utils.findRequiredView(source, R.id.view_fill_in, "field 'viewFillIn'");
    view = Utils.findRequiredView(source, R.id.ll_fillIn, "field 'llFillIn' and method 'onClick'");
    target.llFillIn = Utils.castView(view, R.id.ll_fillIn, "field 'llFillIn'", LinearLayout.class);
    view7f090bb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.viewOffline = Utils.findRequiredView(source, R.id.view_offline, "field 'viewOffline'");
    view = Utils.findRequiredView(source, R.id.ll_offline, "field 'llOffline' and method 'onClick'");
    target.llOffline = Utils.castView(view, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    view7f090bf4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The frame is only bound and gets no listener, so unbind just nulls it.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QualityInspectionTasksActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanDo = null;
    target.viewPlanDo = null;
    target.llPlanDo = null;
    target.tvFillIn = null;
    target.viewFillIn = null;
    target.llFillIn = null;
    target.tvOffline = null;
    target.viewOffline = null;
    target.llOffline = null;
    target.frame = null;

    // Removing the listeners means the rows no longer point back through this binding to the
    // activity.
    view7f090c01.setOnClickListener(null);
    view7f090c01 = null;
    view7f090bb4.setOnClickListener(null);
    view7f090bb4 = null;
    view7f090bf4.setOnClickListener(null);
    view7f090bf4 = null;
  }
}
