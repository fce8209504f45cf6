/*
 * Binds the views of a follow-up task details screen to the activity's fields and routes taps on
 * the submit and rule texts to the activity's onClick. The constructor looks up each view by id
 * under the given root and fails fast if one is missing or of the wrong type. unbind clears the
 * same fields and listeners, and may be called only once per binding.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class FollowUpTaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private FollowUpTaskDetailsActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View tvSubmitView;
  private View tvRuleView;

  public FollowUpTaskDetailsActivity_ViewBinding(FollowUpTaskDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpTaskDetailsActivity_ViewBinding(final FollowUpTaskDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not the
    // requested type; the string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_planName, "field 'tvPlanName'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tv_taskCode, "field 'tvTaskCode'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
    target.tvPlanCode = Utils.findRequiredViewAsType(source, R.id.tv_planCode, "field 'tvPlanCode'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Submit and rule are found once as plain views, so one reference can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Both clickable views share the activity's single onClick, which tells submit from rule by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_planTitle, "field 'tvPlanTitle'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_userTitle, "field 'tvUserTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowUpTaskDetailsActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.tvPlanName = null;
    target.tvTaskCode = null;
    target.tvDateTime = null;
    target.tvPlanCode = null;
    target.tvBook = null;
    target.tvStatus = null;
    target.tvUser = null;
    target.tvRemark = null;
    target.tvSubmit = null;
    target.tvRule = null;
    target.tvPlanTitle = null;
    target.tvUserTitle = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
