/*
 * Connects the list activity's RecyclerView, LoadingLayout and SmartRefreshLayout fields to the
 * views with the matching ids under a root view, and sets them back to null on unbind.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnvironmentPushMessageListActivity_ViewBinding implements Unbinder {
  private EnvironmentPushMessageListActivity target;

  public EnvironmentPushMessageListActivity_ViewBinding(EnvironmentPushMessageListActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentPushMessageListActivity_ViewBinding(EnvironmentPushMessageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a required id is missing or has another type,
    // and it names the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'scrollView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EnvironmentPushMessageListActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.loadLayout = null;
    target.scrollView = null;
  }
}
