/*
 * Finds the two tag lists of PatrolLabelSelectActivity in the given root and stores them in the
 * activity's fields; unbind clears them again and throws if it is called twice. The one-argument
 * constructor uses the window's decor view, so the content view must already be set.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolLabelSelectActivity_ViewBinding implements Unbinder {
  private PatrolLabelSelectActivity target;

  public PatrolLabelSelectActivity_ViewBinding(PatrolLabelSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolLabelSelectActivity_ViewBinding(PatrolLabelSelectActivity target, View source) {
    this.target = target;

    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    target.rvAllLabel = Utils.findRequiredViewAsType(source, R.id.rv_all_label, "field 'rvAllLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolLabelSelectActivity target = this.target;
    // Throwing here stops a second unbind from running after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the two list views.
    target.rvSelected = null;
    target.rvAllLabel = null;
  }
}
