/*
 * Connects StorageOrderFragment's recyclerView, scrollView and loadingLayout fields to the views
 * with matching ids under the given root, and sets them back to null on unbind.
 */
package com.bradedex.housekeeper.storage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StorageOrderFragment_ViewBinding implements Unbinder {
  private StorageOrderFragment target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here, and the message
   * names the quoted field.
   */
  public StorageOrderFragment_ViewBinding(StorageOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StorageOrderFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.loadingLayout = null;
  }
}
