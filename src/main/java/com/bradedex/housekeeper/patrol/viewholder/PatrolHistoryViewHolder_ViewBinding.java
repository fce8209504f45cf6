/*
 * Binds the location, time and network-status text views of a PatrolHistoryViewHolder from its
 * item view, and releases them on unbind.
 */
package com.bradedex.housekeeper.patrol.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolHistoryViewHolder_ViewBinding implements Unbinder {
  private PatrolHistoryViewHolder target;

  public PatrolHistoryViewHolder_ViewBinding(PatrolHistoryViewHolder target, View source) {
    this.target = target;

    // Each id must exist under source as a TextView, or the lookup throws with the quoted field
    // name.
    target.tvPatrolLocation = Utils.findRequiredViewAsType(source, R.id.tv_patrol_location, "field 'tvPatrolLocation'", TextView.class);
    target.tvPatrolTime = Utils.findRequiredViewAsType(source, R.id.tv_patrol_time, "field 'tvPatrolTime'", TextView.class);
    target.tvNetStatus = Utils.findRequiredViewAsType(source, R.id.tv_net_status, "field 'tvNetStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PatrolHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so unbind works once and any later call throws.
    this.target = null;

    target.tvPatrolLocation = null;
    target.tvPatrolTime = null;
    target.tvNetStatus = null;
  }
}
