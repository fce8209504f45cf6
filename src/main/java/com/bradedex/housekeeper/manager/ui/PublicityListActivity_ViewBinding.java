/*
 * Finds the recycler view, refresh layout and loading layout of PublicityListActivity by id under
 * the given root, casts them and assigns them to the activity's fields. unbind nulls those fields
 * and throws if the bindings were already cleared. Binding must happen on the UI thread after the
 * layout is set.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicityListActivity_ViewBinding implements Unbinder {
  private PublicityListActivity target;

  @UiThread
  public PublicityListActivity_ViewBinding(PublicityListActivity target) {
    // The decor view spans the whole window, so all three ids are searched within the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicityListActivity_ViewBinding(PublicityListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.load = null;
  }
}
