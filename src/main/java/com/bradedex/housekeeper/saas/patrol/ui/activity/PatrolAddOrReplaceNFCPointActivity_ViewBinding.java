/*
 * Connects the activity's view fields to views in its layout and sends clicks on the select view
 * and the next view to onViewClicked, which picks the action by view id. The click views are kept
 * so that unbind can remove their listeners, and it also nulls the activity's fields.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolAddOrReplaceNFCPointActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private PatrolAddOrReplaceNFCPointActivity target;

  /**
   * Kept only so unbind can detach the select view's click listener.
   */
  private View view2131303007;

  private View view2131302601;

  public PatrolAddOrReplaceNFCPointActivity_ViewBinding(PatrolAddOrReplaceNFCPointActivity target) {
    // Uses the window's decor view as the root, so the ids can be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolAddOrReplaceNFCPointActivity_ViewBinding(final PatrolAddOrReplaceNFCPointActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'mTvProjectName'", TextView.class);
    target.mEtAddPointName = Utils.findRequiredViewAsType(source, R.id.et_addPointName, "field 'mEtAddPointName'", EditText.class);
    target.mEtPatrolPointRemark = Utils.findRequiredViewAsType(source, R.id.et_patrolPointRemark, "field 'mEtPatrolPointRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selectPoint, "field 'tv_selectPoint' and method 'onViewClicked'");
    target.tv_selectPoint = Utils.castView(view, R.id.tv_selectPoint, "field 'tv_selectPoint'", TextView.class);
    view2131303007 = view;
    // The debouncing listener drops a repeated click that comes in before the previous one has
    // been handled, so the picker or next screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next view has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131302601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolAddOrReplaceNFCPointActivity target = this.target;
    // A second unbind call throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mEtAddPointName = null;
    target.mEtPatrolPointRemark = null;
    target.tv_selectPoint = null;

    view2131303007.setOnClickListener(null);
    view2131303007 = null;
    view2131302601.setOnClickListener(null);
    view2131302601 = null;
  }
}
