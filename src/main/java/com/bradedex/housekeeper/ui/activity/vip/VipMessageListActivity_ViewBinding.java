/*
 * Binds the RecyclerView and SmartRefreshLayout of VipMessageListActivity from its window,
 * throwing at once if either id is missing or has another type. unbind nulls both fields and
 * clears target, so calling it a second time throws IllegalStateException.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipMessageListActivity_ViewBinding implements Unbinder {
  private VipMessageListActivity target;

  public VipMessageListActivity_ViewBinding(VipMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipMessageListActivity_ViewBinding(VipMessageListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VipMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
