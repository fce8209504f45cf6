/*
 * Binds StaffEquipmentDetailActivity's view fields to the views under a given root and sends
 * clicks on the change-record button to the activity's onClick. The one-argument constructor uses
 * the activity's window decor view as the root. The two-argument constructor looks up every view
 * by id, and each lookup throws if the id is missing or the view has a different type. unbind
 * reverses all of this: it nulls every field and detaches the click listener. It may run only once
 * per binding instance.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class StaffEquipmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the binding is active; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private StaffEquipmentDetailActivity target;

  /**
   * Kept apart from target.btnChangeRecord so unbind can still detach the listener after it has
   * nulled the activity's field.
   */
  private View btnChangeRecordView;

  public StaffEquipmentDetailActivity_ViewBinding(StaffEquipmentDetailActivity target) {
    // Because the root is the decor view, the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public StaffEquipmentDetailActivity_ViewBinding(final StaffEquipmentDetailActivity target,
      View source) {
    this.target = target;

    // The description string is used only in the exception message when the view is absent or is
    // not a TextView.
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.tvEquipmentNo = Utils.findRequiredViewAsType(source, R.id.tv_equipment_no, "field 'tvEquipmentNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.tvEquipmentNum = Utils.findRequiredViewAsType(source, R.id.tv_equipment_num, "field 'tvEquipmentNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'llSystem'", LinearLayout.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_celling_price, "field 'tvCellingPrice'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvDepot = Utils.findRequiredViewAsType(source, R.id.tv_depot, "field 'tvDepot'", TextView.class);
    target.llEquipmentInfo = Utils.findRequiredViewAsType(source, R.id.ll_equipment_info, "field 'llEquipmentInfo'", LinearLayout.class);
    target.tvStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_status_detail, "field 'tvStatusDetail'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvLostPrice = Utils.findRequiredViewAsType(source, R.id.tv_lost_price, "field 'tvLostPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llBorrow = Utils.findRequiredViewAsType(source, R.id.ll_borrow, "field 'llBorrow'", LinearLayout.class);
    // The button is first looked up as a plain View so the same object can be cast into the field
    // and also given the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_change_record, "field 'btnChangeRecord' and method 'onClick'");
    target.btnChangeRecord = Utils.castView(view, R.id.btn_change_record, "field 'btnChangeRecord'", TextView.class);
    btnChangeRecordView = view;
    // DebouncingOnClickListener forwards a click to doClick and suppresses further clicks that
    // arrive in quick succession, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than this.target, so the call still reaches
        // the activity the listener was created for.
        target.onClick();
      }
    });
    target.llChangeRecord = Utils.findRequiredViewAsType(source, R.id.ll_change_record, "field 'llChangeRecord'", LinearLayout.class);
    target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.ll_return_date, "field 'llReturnDate'", LinearLayout.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.llLost = Utils.findRequiredViewAsType(source, R.id.ll_lost, "field 'llLost'", LinearLayout.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaffEquipmentDetailActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEquipmentName = null;
    target.tvEquipmentNo = null;
    target.llNo = null;
    target.tvEquipmentNum = null;
    target.llNum = null;
    target.tvSystem = null;
    target.llSystem = null;
    target.tvTypeTitle = null;
    target.tvType = null;
    target.tvCellingPrice = null;
    target.tvModel = null;
    target.tvDepot = null;
    target.llEquipmentInfo = null;
    target.tvStatusDetail = null;
    target.tvUser = null;
    target.tvTel = null;
    target.tvDate = null;
    target.tvReturn = null;
    target.tvCode = null;
    target.tvProjectTitle = null;
    target.tvProjectName = null;
    target.tvLostPrice = null;
    target.tvRemark = null;
    target.llBorrow = null;
    target.btnChangeRecord = null;
    target.llChangeRecord = null;
    target.llReturnDate = null;
    target.llProject = null;
    target.llLost = null;
    target.tvUserTitle = null;
    target.loadingLayout = null;
    target.tvCodeTitle = null;
    target.tvAddress = null;
    target.llAddress = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity reachable.
    btnChangeRecordView.setOnClickListener(null);
    btnChangeRecordView = null;
  }
}
