/*
 * Fills NodeRadioSignageView's five view fields by finding each id in a source view and casting
 * it, and sets them back to null on unbind. NodeRadioSignageView.initView binds against its
 * inflated child, while the one-argument constructor would use the target as the source.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeRadioSignageView_ViewBinding implements Unbinder {
  private NodeRadioSignageView target;

  @UiThread
  public NodeRadioSignageView_ViewBinding(NodeRadioSignageView target) {
    this(target, target);
  }

  @UiThread
  public NodeRadioSignageView_ViewBinding(NodeRadioSignageView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails binding here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.scanLayout = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scanLayout'", LinearLayout.class);
    target.signageRecyclerView = Utils.findRequiredViewAsType(source, R.id.signage_recyclerView, "field 'signageRecyclerView'", RecyclerView.class);
    target.signageLayout = Utils.findRequiredViewAsType(source, R.id.signage_layout, "field 'signageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeRadioSignageView target = this.target;
    // Unbinding works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the view's fields are null, and its null checks, as in initData, skip the work.
    target.titleTv = null;
    target.recyclerView = null;
    target.scanLayout = null;
    target.signageRecyclerView = null;
    target.signageLayout = null;
  }
}
