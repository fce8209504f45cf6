/*
 * Finds the recycler view in the activity's layout and stores it in the activity's field, then
 * nulls that field on unbind. unbind may be called only once; a second call throws.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WorkScenesActivity_ViewBinding implements Unbinder {
  private WorkScenesActivity target;

  public WorkScenesActivity_ViewBinding(WorkScenesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkScenesActivity_ViewBinding(WorkScenesActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted field name goes
    // into that error message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkScenesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
