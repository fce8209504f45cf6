/*
 * Looks up the activity's views by id under a root view, stores them in the activity's fields, and
 * sends clicks on the two text views to the activity's onClick. unbind clears all of this, and it
 * may run only once.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class BuildSlagIndexActivity_ViewBinding implements Unbinder {
  private BuildSlagIndexActivity target;

  private View tvInspectionView;

  private View tvFeedBackView;

  public BuildSlagIndexActivity_ViewBinding(BuildSlagIndexActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuildSlagIndexActivity_ViewBinding(final BuildSlagIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_inspection, "field 'tvInspection' and method 'onClick'");
    target.tvInspection = Utils.castView(view, R.id.tv_inspection, "field 'tvInspection'", TextView.class);
    // Kept so that unbind can detach the listener later.
    tvInspectionView = view;
    // Both click listeners call the same target.onClick, which must tell the views apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llInspection = Utils.findRequiredViewAsType(source, R.id.ll_inspection, "field 'llInspection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onClick'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llFeedBack = Utils.findRequiredViewAsType(source, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    BuildSlagIndexActivity target = this.target;
    // target is nulled just below, so a second call fails here rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInspection = null;
    target.llInspection = null;
    target.tvFeedBack = null;
    target.llFeedBack = null;
    target.loadingLayout = null;

    // The anonymous listeners hold the activity, so removing them drops the views' references to
    // it.
    tvInspectionView.setOnClickListener(null);
    tvInspectionView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
  }
}
