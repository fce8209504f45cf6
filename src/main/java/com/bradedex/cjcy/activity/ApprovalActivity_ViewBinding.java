/*
 * Binds ApprovalActivity's title bar, two header texts, their underline images and the ViewPager
 * to the layout. Clicks on both header texts are routed to onViewClicked, and unbind clears the
 * fields and removes those listeners.
 */
package com.bradedex.cjcy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  /**
   * References kept only so unbind can detach the click listeners.
   */
  private View tvWaitView;
  private View tvAlreadyView;

  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    // A missing id throws at bind time, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onViewClicked'");
    target.tvWait = Utils.castView(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
    tvWaitView = view;
    // Each header's clicks pass through DebouncingOnClickListener, which drops a tap that arrives
    // before the previous click is handled. They then reach onViewClicked, which tells the two
    // headers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWaitLine = Utils.findRequiredViewAsType(source, R.id.iv_wait_line, "field 'ivWaitLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_already, "field 'tvAlready' and method 'onViewClicked'");
    target.tvAlready = Utils.castView(view, R.id.tv_already, "field 'tvAlready'", TextView.class);
    tvAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlreadyLine = Utils.findRequiredViewAsType(source, R.id.iv_already_line, "field 'ivAlreadyLine'", ImageView.class);
    target.vpApproval = Utils.findRequiredViewAsType(source, R.id.vp_approval, "field 'vpApproval'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApprovalActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvWait = null;
    target.ivWaitLine = null;
    target.tvAlready = null;
    target.ivAlreadyLine = null;
    target.vpApproval = null;

    // Removing the listeners stops them from referring to the activity after unbind.
    tvWaitView.setOnClickListener(null);
    tvWaitView = null;
    tvAlreadyView.setOnClickListener(null);
    tvAlreadyView = null;
  }
}
