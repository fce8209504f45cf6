/*
 * Connects HealthTryActivity to its layout with ButterKnife. The constructor finds every annotated
 * view and assigns it to the matching activity field. It sends clicks on the my-business image and
 * on the time and status tab containers to the activity's onViewClicked. unbind clears those
 * fields, removes the three listeners and may run only once.
 */
package com.bradedex.housekeeper.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthTryActivity_ViewBinding implements Unbinder {
  private HealthTryActivity target;

  private View view7f0909ba;

  private View view7f0911ac;

  private View view7f0911a2;

  /**
   * Views are searched from the window's decor view, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public HealthTryActivity_ViewBinding(HealthTryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthTryActivity_ViewBinding(final HealthTryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is not in the layout or the view
    // has a different type.
    target.mTvBuyCode = Utils.findRequiredViewAsType(source, R.id.tv_buyCode, "field 'mTvBuyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_myBusiness, "field 'mIvMyBusiness' and method 'onViewClicked'");
    target.mIvMyBusiness = Utils.castView(view, R.id.iv_myBusiness, "field 'mIvMyBusiness'", ImageView.class);
    // The view is also kept here so that unbind can later remove its listener.
    view7f0909ba = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectByTime = Utils.findRequiredViewAsType(source, R.id.tv_selectByTime, "field 'mTvSelectByTime'", TextView.class);
    target.mIvSelectByTime = Utils.findRequiredViewAsType(source, R.id.iv_selectByTime, "field 'mIvSelectByTime'", ImageView.class);
    target.mTvSelectByUseStyle = Utils.findRequiredViewAsType(source, R.id.tv_selectByUseStyle, "field 'mTvSelectByUseStyle'", TextView.class);
    target.mIvSelectByUseStyle = Utils.findRequiredViewAsType(source, R.id.iv_selectByUseStyle, "field 'mIvSelectByUseStyle'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRvCodeUse = Utils.findRequiredViewAsType(source, R.id.rv_codeUse, "field 'mRvCodeUse'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // The two tab containers are bound only for clicks and get no activity field. Their views are
    // held in view7f0911ac and view7f0911a2 so that their listeners can be detached.
    view = Utils.findRequiredView(source, R.id.rl_timeTitle, "method 'onViewClicked'");
    view7f0911ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_styleTitle, "method 'onViewClicked'");
    view7f0911a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthTryActivity target = this.target;
    // A second unbind fails at once instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so any later use of them must happen
    // before this call.
    target.mTvBuyCode = null;
    target.mIvMyBusiness = null;
    target.mTvSelectByTime = null;
    target.mIvSelectByTime = null;
    target.mTvSelectByUseStyle = null;
    target.mIvSelectByUseStyle = null;
    target.mViewLine = null;
    target.mRvCodeUse = null;
    target.mLoadLayout = null;
    target.mSmartLayout = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    view7f0909ba.setOnClickListener(null);
    view7f0909ba = null;
    view7f0911ac.setOnClickListener(null);
    view7f0911ac = null;
    view7f0911a2.setOnClickListener(null);
    view7f0911a2 = null;
  }
}
