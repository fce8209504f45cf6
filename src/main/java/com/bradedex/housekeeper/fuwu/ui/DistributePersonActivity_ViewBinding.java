/*
 * Assigns DistributePersonActivity's list view from the layout and clears it on unbind. There are
 * no click bindings, since row and confirm taps are handled inside the activity itself. A second
 * unbind throws.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DistributePersonActivity_ViewBinding implements Unbinder {
  private DistributePersonActivity target;

  public DistributePersonActivity_ViewBinding(DistributePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributePersonActivity_ViewBinding(DistributePersonActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DistributePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
