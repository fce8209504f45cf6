/*
 * Binds the fragment's three view fields from the inflated layout and clears them on unbind. The
 * target reference is nulled as well, so a second unbind throws.
 */
package com.bradedex.housekeeper.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JXShopFragment_ViewBinding implements Unbinder {
  private JXShopFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has a
   * different type.
   */
  public JXShopFragment_ViewBinding(JXShopFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadingLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'scrollView'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JXShopFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.scrollView = null;
    target.listView = null;
  }
}
