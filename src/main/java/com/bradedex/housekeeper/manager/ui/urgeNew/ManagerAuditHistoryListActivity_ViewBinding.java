/*
 * Fills the three bound view fields of ManagerAuditHistoryListActivity from its layout and clears
 * them on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerAuditHistoryListActivity_ViewBinding implements Unbinder {
  private ManagerAuditHistoryListActivity target;

  public ManagerAuditHistoryListActivity_ViewBinding(ManagerAuditHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerAuditHistoryListActivity_ViewBinding(ManagerAuditHistoryListActivity target,
                                                     View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ManagerAuditHistoryListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.loading = null;
  }
}
