/*
 * Connects PatrolResultActivity's view fields to the views in its layout. Taps on the submit view,
 * the code view and the close icon all go to the one onViewClicked method, which tells them apart
 * by the view passed in. The constructor does every lookup at once, so the activity's layout must
 * already be set when it runs, and every listed id must exist in that layout. unbind reverses the
 * work and may be called only once for each binding.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolResultActivity_ViewBinding implements Unbinder {
  private PatrolResultActivity target;

  /**
   * Holds the submit view so unbind can detach its click listener later. The two fields below do
   * the same for the code view and for the close icon, which has no field on the activity.
   */
  private View view7f091abc;

  private View view7f0916f2;

  private View view7f09097f;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  public PatrolResultActivity_ViewBinding(PatrolResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolResultActivity_ViewBinding(final PatrolResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The submit view is fetched as a plain View first because the same reference serves both the
    // typed activity field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f091abc = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // delivered, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    target.rbEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_evaluation, "field 'rbEvaluation'", RatingBar.class);
    target.tvPatrolPerson = Utils.findRequiredViewAsType(source, R.id.tv_patrol_person, "field 'tvPatrolPerson'", TextView.class);
    target.tvPatrolTime = Utils.findRequiredViewAsType(source, R.id.tv_patrol_time, "field 'tvPatrolTime'", TextView.class);
    target.rbDiscontent = Utils.findRequiredViewAsType(source, R.id.rb_discontent, "field 'rbDiscontent'", RadioButton.class);
    target.rbSatisfy = Utils.findRequiredViewAsType(source, R.id.rb_satisfy, "field 'rbSatisfy'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0916f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    // The close icon is only a click target, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f09097f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolResultActivity target = this.target;
    // Throwing here makes a second unbind fail loudly rather than quietly clearing fields of an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointName = null;
    target.llContainer = null;
    target.tvSubmit = null;
    target.llEvaluation = null;
    target.rbEvaluation = null;
    target.tvPatrolPerson = null;
    target.tvPatrolTime = null;
    target.rbDiscontent = null;
    target.rbSatisfy = null;
    target.tvCode = null;
    target.rlEvaluate = null;
    target.rlReport = null;
    target.rgBtn = null;

    // Clearing the listeners drops the anonymous handlers' references to the activity, so views
    // that outlive it do not keep it alive.
    view7f091abc.setOnClickListener(null);
    view7f091abc = null;
    view7f0916f2.setOnClickListener(null);
    view7f0916f2 = null;
    view7f09097f.setOnClickListener(null);
    view7f09097f = null;
  }
}
