/*
 * Connects ApplyServiceTicketActivity to its layout. The constructor looks up each bound view by
 * id, stores it in the activity's fields, and routes tv_btn's clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the click listener,
 * and it may run only once.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ApplyServiceTicketActivity_ViewBinding implements Unbinder {
  private ApplyServiceTicketActivity target;

  private View view7f091691;

  public ApplyServiceTicketActivity_ViewBinding(ApplyServiceTicketActivity target) {
    // The one-argument form uses the window's decor view as the search root, which covers the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyServiceTicketActivity_ViewBinding(final ApplyServiceTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
    target.tvApplyUserName = Utils.findRequiredViewAsType(source, R.id.tv_apply_user_name, "field 'tvApplyUserName'", AppCompatTextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AppCompatEditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
    // The button view is kept in view7f091691 so that unbind can detach its listener later.
    view7f091691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyServiceTicketActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvApplyUserName = null;
    target.etNum = null;
    target.ll = null;
    target.tvBtn = null;

    view7f091691.setOnClickListener(null);
    view7f091691 = null;
  }
}
