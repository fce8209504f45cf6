/*
 * Connects FollowUpGroupTaskDetailsActivity's fourteen display views to its fields and its two
 * buttons to its onClick, and disconnects them in unbind. Each display view is looked up and
 * type-checked in one step. The rule and submit views only get a click listener, so their
 * references live in this object and not in the activity.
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

public class FollowUpGroupTaskDetailsActivity_ViewBinding implements Unbinder {
  private FollowUpGroupTaskDetailsActivity target;

  /**
   * No field in the activity holds these two views, so unbind needs them here to remove the
   * listeners.
   */
  private View ruleView;
  private View submitView;

  public FollowUpGroupTaskDetailsActivity_ViewBinding(
      FollowUpGroupTaskDetailsActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpGroupTaskDetailsActivity_ViewBinding(
      final FollowUpGroupTaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It fails with the quoted field name if
    // the id is missing or the view has another type. Ids differ in style from field names, for
    // example tv_planName for tvPlanName.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_planName, "field 'tvPlanName'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tv_taskCode, "field 'tvTaskCode'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
    target.tvPlanCode = Utils.findRequiredViewAsType(source, R.id.tv_planCode, "field 'tvPlanCode'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_planTitle, "field 'tvPlanTitle'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_userTitle, "field 'tvUserTitle'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // Only the method is named in the error text because this view is never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    ruleView = view;
    // Both listeners forward to the same onClick, which must tell them apart by view id.
    // Debouncing drops a rapid second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpGroupTaskDetailsActivity target = this.target;
    // A repeat call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView1 = null;
    target.picRecyclerView = null;
    target.tvPlanName = null;
    target.tvTaskCode = null;
    target.tvDateTime = null;
    target.tvPlanCode = null;
    target.tvBook = null;
    target.tvStatus = null;
    target.tvUser = null;
    target.tvRemark = null;
    target.tvPlanTitle = null;
    target.tvUserTitle = null;
    target.loadingLayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
