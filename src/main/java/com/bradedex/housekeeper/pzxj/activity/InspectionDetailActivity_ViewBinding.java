/*
 * Connects an InspectionDetailActivity's fields to views in its layout, and sends clicks on the
 * two tab rows to the activity's onClick. The constructor finds each view from a root view and
 * fails if a required id is missing. It keeps the two clickable rows in its own fields so that
 * unbind can still remove their listeners after the activity's fields are cleared. unbind clears
 * every bound field and listener, and it works only once: a second call throws.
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

public class InspectionDetailActivity_ViewBinding implements Unbinder {
  private InspectionDetailActivity target;

  private View llPlanDoView;
  private View llFillInView;

  public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionDetailActivity_ViewBinding(final InspectionDetailActivity target, View source) {
    this.target = target;

    target.tvPlanDo = Utils.findRequiredViewAsType(source, R.id.tv_planDo, "field 'tvPlanDo'", TextView.class);
    target.viewPlanDo = Utils.findRequiredView(source, R.id.view_plan_do, "field 'viewPlanDo'");
    // The row is also kept here as a plain View, because unbind nulls target.llPlanDo but still
    // has to remove this listener.
    llPlanDoView = Utils.findRequiredView(source, R.id.ll_planDo, "field 'llPlanDo' and method 'onClick'");
    target.llPlanDo = Utils.castView(llPlanDoView, R.id.ll_planDo, "field 'llPlanDo'", LinearLayout.class);
    // Both rows forward to the same target.onClick and pass the clicked view, so that method must
    // tell the rows apart by the view it receives.
    llPlanDoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFillIn = Utils.findRequiredViewAsType(source, R.id.tv_fillIn, "field 'tvFillIn'", TextView.class);
    target.viewFillIn = Utils.findRequiredView(source, R.id.view_fill_in, "field 'viewFillIn'");
    llFillInView = Utils.findRequiredView(source, R.id.ll_fillIn, "field 'llFillIn' and method 'onClick'");
    target.llFillIn = Utils.castView(llFillInView, R.id.ll_fillIn, "field 'llFillIn'", LinearLayout.class);
    llFillInView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InspectionDetailActivity target = this.target;
    // A null target means unbind already ran, and this stops a second clear from failing later
    // with a null pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call fails at the
    // guard above.
    this.target = null;

    target.tvPlanDo = null;
    target.viewPlanDo = null;
    target.llPlanDo = null;
    target.tvFillIn = null;
    target.viewFillIn = null;
    target.llFillIn = null;
    target.frame = null;

    llPlanDoView.setOnClickListener(null);
    llPlanDoView = null;
    llFillInView.setOnClickListener(null);
    llFillInView = null;
  }
}
