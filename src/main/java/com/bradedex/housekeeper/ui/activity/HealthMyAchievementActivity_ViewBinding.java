/*
 * Connects HealthMyAchievementActivity's six annotated fields to views found under a source view.
 * It attaches no listeners, because the activity sets its own in initView. unbind() nulls the
 * fields and is single-use.
 */
package com.bradedex.housekeeper.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthMyAchievementActivity_ViewBinding implements Unbinder {
  private HealthMyAchievementActivity target;

  public HealthMyAchievementActivity_ViewBinding(HealthMyAchievementActivity target) {
    // The one-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HealthMyAchievementActivity_ViewBinding(HealthMyAchievementActivity target,
      View source) {
    this.target = target;

    target.mTvSelectByTime = Utils.findRequiredViewAsType(source, R.id.tv_selectByTime, "field 'mTvSelectByTime'", TextView.class);
    target.mIvSelectByTime = Utils.findRequiredViewAsType(source, R.id.iv_selectByTime, "field 'mIvSelectByTime'", ImageView.class);
    // view_line is bound as a plain View with no cast, since it only anchors the calendar popup.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRvMyAchievement = Utils.findRequiredViewAsType(source, R.id.rv_myAchievement, "field 'mRvMyAchievement'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthMyAchievementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectByTime = null;
    target.mIvSelectByTime = null;
    target.mViewLine = null;
    target.mRvMyAchievement = null;
    target.mLoadLayout = null;
    target.smart_layout = null;
  }
}
