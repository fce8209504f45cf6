/*
 * Binds the views of the waiting-for-return-visit screen to fields of PayReturnVisitActivity: the
 * title bar, the RecyclerView, the loading layout and the SmartRefreshLayout. The constructor
 * fills the fields, and unbind clears them once.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayReturnVisitActivity_ViewBinding implements Unbinder {
  private PayReturnVisitActivity target;

  @UiThread
  public PayReturnVisitActivity_ViewBinding(PayReturnVisitActivity target) {
    // Searches the whole window by taking the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayReturnVisitActivity_ViewBinding(PayReturnVisitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type. Note that the RecyclerView
    // uses the id fillListView while its field is named waitListView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.waitListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'waitListView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayReturnVisitActivity target = this.target;
    // Calling unbind a second time throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so no later call can reach the activity through this binding.
    this.target = null;

    target.titleBar = null;
    target.waitListView = null;
    target.loadLayout = null;
    target.scrollView = null;
  }
}
