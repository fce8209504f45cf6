/*
 * Finds the activity's list and loading views by id and assigns them to its package-visible
 * fields, then nulls them again in unbind. The one-argument constructor searches the window's
 * decor view. A binding can be unbound only once.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class ChangeHistoryActivity_ViewBinding implements Unbinder {
  private ChangeHistoryActivity target;

  public ChangeHistoryActivity_ViewBinding(ChangeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHistoryActivity_ViewBinding(ChangeHistoryActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent or the view has another type, so the layout
    // must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ChangeHistoryActivity target = this.target;
    // target is nulled below, so a second unbind call always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
  }
}
