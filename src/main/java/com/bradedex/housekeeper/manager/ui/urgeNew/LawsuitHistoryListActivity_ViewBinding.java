/*
 * Binds the history list screen's recyclerView, smart and loading fields to views found by id
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. A missing or wrongly typed view makes
 * findRequiredViewAsType fail at bind time, with the field name in the message.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LawsuitHistoryListActivity_ViewBinding implements Unbinder {
  private LawsuitHistoryListActivity target;

  public LawsuitHistoryListActivity_ViewBinding(LawsuitHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawsuitHistoryListActivity_ViewBinding(LawsuitHistoryListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LawsuitHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws instead
    // of clearing twice.
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.loading = null;
  }
}
