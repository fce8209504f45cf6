/*
 * Fills FillInItemDetailActivity's five view fields, including the MyGridView, from the decor view
 * or a given root, and nulls them all in unbind. No click listeners are set, and a second unbind
 * throws IllegalStateException.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

public class FillInItemDetailActivity_ViewBinding implements Unbinder {
  private FillInItemDetailActivity target;

  public FillInItemDetailActivity_ViewBinding(FillInItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillInItemDetailActivity_ViewBinding(FillInItemDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tv_picture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tv_picture'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    FillInItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.tv_picture = null;
    target.myGridView = null;
  }
}
