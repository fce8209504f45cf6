/*
 * Binds an AcceptInfoActivity's time label and photo grid to the views with matching ids and
 * clears them on unbind. The one-argument constructor searches the activity's whole window.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AcceptInfoActivity_ViewBinding implements Unbinder {
  private AcceptInfoActivity target;

  public AcceptInfoActivity_ViewBinding(AcceptInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcceptInfoActivity_ViewBinding(AcceptInfoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type, naming the field in the message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AcceptInfoActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.recyclerView = null;
  }
}
