/*
 * Binds the recyclerView, smart and loading fields of SupervisionListActivity to views in its
 * layout, and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view, and each lookup fails when the id is missing or the view has another type. unbind
 * works once only: a second call throws IllegalStateException because target has already been set
 * to null.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupervisionListActivity_ViewBinding implements Unbinder {
  private SupervisionListActivity target;

  public SupervisionListActivity_ViewBinding(SupervisionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupervisionListActivity_ViewBinding(SupervisionListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SupervisionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.loading = null;
  }
}
