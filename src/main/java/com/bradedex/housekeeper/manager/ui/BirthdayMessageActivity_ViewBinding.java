/*
 * Connects BirthdayMessageActivity's recyclerTitle field to its view by id, and clears it again
 * when unbound.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class BirthdayMessageActivity_ViewBinding implements Unbinder {
  private BirthdayMessageActivity target;

  public BirthdayMessageActivity_ViewBinding(BirthdayMessageActivity target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayMessageActivity_ViewBinding(BirthdayMessageActivity target, View source) {
    this.target = target;

    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recyclerTitle, "field 'recyclerTitle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BirthdayMessageActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTitle = null;
  }
}
