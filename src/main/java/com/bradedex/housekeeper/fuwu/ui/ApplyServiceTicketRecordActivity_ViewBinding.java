/*
 * Looks up ApplyServiceTicketRecordActivity's RecyclerView and SwipeRefreshLayout by id and
 * assigns them to its fields; unbind nulls them again and throws if called twice. No click
 * listeners are wired here, so the activity attaches its own in initRv.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ApplyServiceTicketRecordActivity_ViewBinding implements Unbinder {
  private ApplyServiceTicketRecordActivity target;

  public ApplyServiceTicketRecordActivity_ViewBinding(ApplyServiceTicketRecordActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyServiceTicketRecordActivity_ViewBinding(ApplyServiceTicketRecordActivity target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyServiceTicketRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefresh = null;
  }
}
