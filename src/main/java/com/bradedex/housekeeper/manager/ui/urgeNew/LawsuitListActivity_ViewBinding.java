/*
 * Binds LawsuitListActivity's recyclerView, smart and loading fields to views found by id under a
 * root view, and nulls them in unbind. The one-argument constructor uses the window's decor view
 * as that root. A missing or wrongly typed view makes findRequiredViewAsType fail immediately,
 * naming the field.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LawsuitListActivity_ViewBinding implements Unbinder {
  private LawsuitListActivity target;

  public LawsuitListActivity_ViewBinding(LawsuitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawsuitListActivity_ViewBinding(LawsuitListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LawsuitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.loading = null;
  }
}
