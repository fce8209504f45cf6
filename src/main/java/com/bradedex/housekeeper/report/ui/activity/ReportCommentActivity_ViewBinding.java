/*
 * Assigns ReportCommentActivity's five view fields from a layout root by required id, so a missing
 * id throws during binding, and sets them back to null in unbind. No click listeners are attached
 * here, because the activity wires its star grid and label list in code.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.FillGridView;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.NestedRecyclerView;

public class ReportCommentActivity_ViewBinding implements Unbinder {
  private ReportCommentActivity target;

  public ReportCommentActivity_ViewBinding(ReportCommentActivity target) {
    // Uses the decor view, so the activity's layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCommentActivity_ViewBinding(ReportCommentActivity target, View source) {
    this.target = target;

    target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
    target.txServiceSatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_service_satisfaction, "field 'txServiceSatisfaction'", TextView.class);
    target.edPropertyContent = Utils.findRequiredViewAsType(source, R.id.ed_property_content, "field 'edPropertyContent'", EditText.class);
    target.txSatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_satisfaction, "field 'txSatisfaction'", TextView.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recyclerView, "field 'tagRecyclerView'", NestedRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportCommentActivity target = this.target;
    // A second unbind throws, since the first one already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillGridView = null;
    target.txServiceSatisfaction = null;
    target.edPropertyContent = null;
    target.txSatisfaction = null;
    target.tagRecyclerView = null;
  }
}
