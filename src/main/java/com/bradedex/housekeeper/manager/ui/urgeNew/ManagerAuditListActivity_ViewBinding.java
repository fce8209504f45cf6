/*
 * Looks up the three view fields of ManagerAuditListActivity in its layout and nulls them on
 * unbind. Without an explicit root, lookups search the activity's decor view.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerAuditListActivity_ViewBinding implements Unbinder {
  private ManagerAuditListActivity target;

  public ManagerAuditListActivity_ViewBinding(ManagerAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerAuditListActivity_ViewBinding(ManagerAuditListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ManagerAuditListActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.loading = null;
  }
}
