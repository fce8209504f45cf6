/*
 * Fills AlreadyFillInDetailActivity's six view fields from a root view and routes lose-point row
 * clicks to onViewClicked. unbind nulls the fields and detaches the listener, and it may run only
 * once.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AlreadyFillInDetailActivity_ViewBinding implements Unbinder {
  private AlreadyFillInDetailActivity target;

  private View view7f090bdc;

  /**
   * Searches from the window's decor view, so the content layout must already be set or the
   * required lookups throw.
   */
  public AlreadyFillInDetailActivity_ViewBinding(AlreadyFillInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyFillInDetailActivity_ViewBinding(final AlreadyFillInDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAreaCompany = Utils.findRequiredViewAsType(source, R.id.tv_areaCompany, "field 'tvAreaCompany'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvPatrolPlan = Utils.findRequiredViewAsType(source, R.id.tv_patrolPlan, "field 'tvPatrolPlan'", TextView.class);
    target.tvUploadReason = Utils.findRequiredViewAsType(source, R.id.tv_uploadReason, "field 'tvUploadReason'", TextView.class);
    target.llRoleListArea = Utils.findRequiredViewAsType(source, R.id.ll_roleListArea, "field 'llRoleListArea'", LinearLayout.class);
    // The description strings are used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_losePoint, "field 'll_losePoint' and method 'onViewClicked'");
    target.ll_losePoint = Utils.castView(view, R.id.ll_losePoint, "field 'll_losePoint'", LinearLayout.class);
    // Kept so unbind can remove the listener from the same view it was set on.
    view7f090bdc = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens HaveChoicePointActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyFillInDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaCompany = null;
    target.tvProject = null;
    target.tvPatrolPlan = null;
    target.tvUploadReason = null;
    target.llRoleListArea = null;
    target.ll_losePoint = null;

    view7f090bdc.setOnClickListener(null);
    view7f090bdc = null;
  }
}
