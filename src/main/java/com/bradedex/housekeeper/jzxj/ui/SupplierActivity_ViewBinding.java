/*
 * Looks up the RecyclerView and LoadingLayout of a SupplierActivity by id, either in the
 * activity's decor view or in a given root view, and stores them in the activity's fields. unbind
 * clears those fields again and may run only once per binding.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  public SupplierActivity_ViewBinding(SupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierActivity_ViewBinding(SupplierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type, so a
    // layout change shows up when the screen opens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SupplierActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
  }
}
