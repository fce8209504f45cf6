/*
 * Wires AlreadyDoneAuDetailActivity's four text fields and three clickable rows in the ButterKnife
 * style. The constructor looks up each required view and attaches a debouncing listener that
 * forwards clicks to onViewClicked, and unbind reverses every step. The row views are kept in
 * fields only so unbind can detach their listeners.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AlreadyDoneAuDetailActivity_ViewBinding implements Unbinder {
  private AlreadyDoneAuDetailActivity target;

  private View llChoicePointView;
  private View llPlanTimeView;
  private View llCheckInfoView;

  public AlreadyDoneAuDetailActivity_ViewBinding(AlreadyDoneAuDetailActivity target) {
    // Uses the decor view as the search root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyDoneAuDetailActivity_ViewBinding(final AlreadyDoneAuDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view is not a TextView.
    target.tvAreaCompany = Utils.findRequiredViewAsType(source, R.id.tv_areaCompany, "field 'tvAreaCompany'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvPatrolPlan = Utils.findRequiredViewAsType(source, R.id.tv_patrolPlan, "field 'tvPatrolPlan'", TextView.class);
    target.tvMakePlanPerson = Utils.findRequiredViewAsType(source, R.id.tv_makePlanPerson, "field 'tvMakePlanPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choicePoint, "method 'onViewClicked'");
    llChoicePointView = view;
    // Debouncing stops a rapid double tap from opening the same detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_planTime, "method 'onViewClicked'");
    llPlanTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_checkInfo, "method 'onViewClicked'");
    llCheckInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyDoneAuDetailActivity target = this.target;
    // Guards against a second unbind; after this line target is null, so calling unbind again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaCompany = null;
    target.tvProject = null;
    target.tvPatrolPlan = null;
    target.tvMakePlanPerson = null;

    // Clearing the listeners removes the path from each row back to the activity through the
    // anonymous click handlers.
    llChoicePointView.setOnClickListener(null);
    llChoicePointView = null;
    llPlanTimeView.setOnClickListener(null);
    llPlanTimeView = null;
    llCheckInfoView.setOnClickListener(null);
    llCheckInfoView = null;
  }
}
