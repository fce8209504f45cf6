/*
 * Connects each annotated field of StaffApplyDetailActivity to the matching view inside a source
 * view, and clears those fields again on unbind. The constructor must run before the activity
 * reads any of the fields, and unbind may run only once per binding object.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class StaffApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private StaffApplyDetailActivity target;

  public StaffApplyDetailActivity_ViewBinding(StaffApplyDetailActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public StaffApplyDetailActivity_ViewBinding(StaffApplyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The quoted field
    // name is used only in that error message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.ll_return_date, "field 'llReturnDate'", LinearLayout.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_auditTime, "field 'tvAuditTime'", TextView.class);
    target.llAuditTime = Utils.findRequiredViewAsType(source, R.id.ll_auditTime, "field 'llAuditTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaffApplyDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any read after unbind
    // gets null.
    target.tvStatus = null;
    target.tvNo = null;
    target.tvType = null;
    target.tvApplyTime = null;
    target.tvReturnTime = null;
    target.tvProjectName = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.tvReason = null;
    target.llReason = null;
    target.llReturnDate = null;
    target.tvAuditTime = null;
    target.llAuditTime = null;
  }
}
