/*
 * Copies the three layout views into NodeRadioView's fields when ButterKnife.bind is called, and
 * clears them again on unbind.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeRadioView_ViewBinding implements Unbinder {
  private NodeRadioView target;

  public NodeRadioView_ViewBinding(NodeRadioView target) {
    this(target, target);
  }

  public NodeRadioView_ViewBinding(NodeRadioView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the view is missing or of
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeRadioView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.tvDesc = null;
  }
}
