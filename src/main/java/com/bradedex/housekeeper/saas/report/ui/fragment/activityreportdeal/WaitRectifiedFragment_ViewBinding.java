/*
 * Connects a WaitRectifiedFragment's list, loading and refresh fields to views in a given root
 * view, then detaches them again. The constructor fills every field, and unbind clears them so the
 * fragment stops holding the views.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitRectifiedFragment_ViewBinding implements Unbinder {
  private WaitRectifiedFragment target;

  public WaitRectifiedFragment_ViewBinding(WaitRectifiedFragment target, View source) {
    this.target = target;

    // Each lookup is required by id and class; the quoted field name labels the error if it fails.
    target.waitListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'waitListView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitRectifiedFragment target = this.target;
    // A second unbind throws here, because the target reference is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitListView = null;
    target.loadLayout = null;
    target.scrollView = null;
  }
}
