/*
 * Fills and clears the recyclerView field of ManagerFunctionActivity, finding the view by id under
 * the given root view.
 */
package com.bradedex.housekeeper.ui.activity.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManagerFunctionActivity_ViewBinding implements Unbinder {
  private ManagerFunctionActivity target;

  public ManagerFunctionActivity_ViewBinding(ManagerFunctionActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerFunctionActivity_ViewBinding(ManagerFunctionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerFunctionActivity target = this.target;
    // unbind clears target on its first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
