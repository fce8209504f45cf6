/*
 * Assigns CompleteExaminationDetailActivity's annotated view fields from views found by id, and
 * clears them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each id in the given root, requires a view of the stated type, and
 * names the field in the error if it is missing. unbind nulls the stored target first, so a second
 * call throws IllegalStateException, and then sets every view field back to null.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

@SuppressWarnings("unchecked")
public class CompleteExaminationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CompleteExaminationDetailActivity target;

  @UiThread
  public CompleteExaminationDetailActivity_ViewBinding(CompleteExaminationDetailActivity target) {
    // Uses the whole window's view tree, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteExaminationDetailActivity_ViewBinding(CompleteExaminationDetailActivity target,
      View source) {
    this.target = target;

    target.tvPlanDo = Utils.findRequiredViewAsType(source, R.id.tv_planDo, "field 'tvPlanDo'", TextView.class);
    // These two fields are plain View, so the lookup checks only that the view exists, not its
    // type.
    target.viewPlanDo = Utils.findRequiredView(source, R.id.view_plan_do, "field 'viewPlanDo'");
    target.llPla = Utils.findRequiredViewAsType(source, R.id.ll_pla, "field 'llPla'", LinearLayout.class);
    target.llPlanDo = Utils.findRequiredViewAsType(source, R.id.ll_planDo, "field 'llPlanDo'", RelativeLayout.class);
    target.tvFillIn = Utils.findRequiredViewAsType(source, R.id.tv_fillIn, "field 'tvFillIn'", TextView.class);
    target.viewFillIn = Utils.findRequiredView(source, R.id.view_fill_in, "field 'viewFillIn'");
    target.llF = Utils.findRequiredViewAsType(source, R.id.ll_f, "field 'llF'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.llFillIn = Utils.findRequiredViewAsType(source, R.id.ll_fillIn, "field 'llFillIn'", RelativeLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteExaminationDetailActivity target = this.target;
    // Throws rather than silently returning, so a double unbind is caught as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding its views after unbinding.
    target.tvPlanDo = null;
    target.viewPlanDo = null;
    target.llPla = null;
    target.llPlanDo = null;
    target.tvFillIn = null;
    target.viewFillIn = null;
    target.llF = null;
    target.tvNum = null;
    target.llFillIn = null;
    target.frame = null;
    target.rootView = null;
  }
}
