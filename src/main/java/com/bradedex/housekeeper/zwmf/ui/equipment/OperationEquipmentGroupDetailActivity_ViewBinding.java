/*
 * Connects OperationEquipmentGroupDetailActivity to its layout. It assigns each annotated view
 * field from the view tree and routes taps on btn_scan and tv_rule to the activity's onClick.
 * unbind reverses all of this, and can be done only once per instance.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class OperationEquipmentGroupDetailActivity_ViewBinding implements Unbinder {
  private OperationEquipmentGroupDetailActivity target;

  private View btnScanClickView;

  private View tvRuleClickView;

  public OperationEquipmentGroupDetailActivity_ViewBinding(
      OperationEquipmentGroupDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OperationEquipmentGroupDetailActivity_ViewBinding(
      final OperationEquipmentGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and to have the expected type. The description string
    // names the field in the error for a missing or mismatched view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_planName, "field 'tvPlanName'", TextView.class);
    target.tvTaskCode = Utils.findRequiredViewAsType(source, R.id.tv_taskCode, "field 'tvTaskCode'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
    target.tvPlanCode = Utils.findRequiredViewAsType(source, R.id.tv_planCode, "field 'tvPlanCode'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // btn_scan serves both as the btnScan field and as a click source. It is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", TextView.class);
    btnScanClickView = view;
    // The debouncing listener passes the tap on to target.onClick, which tells the two buttons
    // apart by view id.
    btnScanClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // tv_rule has no field. It is looked up only to attach the click listener, and is kept so that
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    tvRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationEquipmentGroupDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView1 = null;
    target.tvPlanName = null;
    target.tvTaskCode = null;
    target.tvDateTime = null;
    target.tvPlanCode = null;
    target.tvBook = null;
    target.tvStatus = null;
    target.tvUser = null;
    target.tvRemark = null;
    target.btnScan = null;
    target.loadingLayout = null;

    // The listeners are removed so that the views no longer hold a reference back to the activity
    // after unbinding.
    btnScanClickView.setOnClickListener(null);
    btnScanClickView = null;
    tvRuleClickView.setOnClickListener(null);
    tvRuleClickView = null;
  }
}
