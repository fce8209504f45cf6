/*
 * Connects the equipment detail screen's widgets to fields of DepotEquipmentDetailActivity, sends
 * five buttons' clicks to its onClick, and undoes all of this in unbind. The one-argument
 * constructor uses the window's decor view as the search root and passes it to the two-argument
 * constructor. That constructor looks up every view by id through ButterKnife's Utils and casts it
 * to the field's declared type. Views that also get a click listener are kept in their own fields
 * so unbind can detach the listener later. unbind may run only once; a null target marks the
 * binding as already cleared.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class DepotEquipmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is the only
   * record that the binding has been cleared.
   */
  private DepotEquipmentDetailActivity target;

  /**
   * Keeps the btn_change_record view after its listener is attached, so unbind can clear that
   * listener without looking the view up again.
   */
  private View view7f0901c6;

  /**
   * Keeps btn_scrap for the same listener cleanup in unbind.
   */
  private View view7f090211;

  /**
   * Keeps btn_return for the same listener cleanup in unbind.
   */
  private View view7f09020c;

  /**
   * Keeps btn_add for the same listener cleanup in unbind.
   */
  private View view7f0901b9;

  /**
   * Keeps btn_haocai_return for the same listener cleanup in unbind.
   */
  private View view7f0901e3;

  /**
   * Searching from the decor view covers the whole window. The activity's layout must therefore
   * already be set, otherwise every required lookup below fails.
   */
  public DepotEquipmentDetailActivity_ViewBinding(DepotEquipmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in order, so a failed lookup stops binding partway. Fields bound before
   * the failure keep their views, and later fields stay unset. Each quoted string is used only in
   * the failure message, to name the field involved.
   */
  public DepotEquipmentDetailActivity_ViewBinding(final DepotEquipmentDetailActivity target, View source) {
    this.target = target;

    // Scratch variable shared by the five clickable buttons. Each button is found once and then
    // used both for its field and for its listener.
    View view;
    // findRequiredViewAsType requires a view with this id under source and checks that it is of
    // the given class. A missing id or a view of another class ends binding with an error that
    // names the field.
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.tvEquipmentNo = Utils.findRequiredViewAsType(source, R.id.tv_equipment_no, "field 'tvEquipmentNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.tvEquipmentNum = Utils.findRequiredViewAsType(source, R.id.tv_equipment_num, "field 'tvEquipmentNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_celling_price, "field 'tvCellingPrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvDepot = Utils.findRequiredViewAsType(source, R.id.tv_depot, "field 'tvDepot'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llEquipmentInfo = Utils.findRequiredViewAsType(source, R.id.ll_equipment_info, "field 'llEquipmentInfo'", LinearLayout.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.llRecords = Utils.findRequiredViewAsType(source, R.id.ll_records, "field 'llRecords'", LinearLayout.class);
    target.tvBorrowUser = Utils.findRequiredViewAsType(source, R.id.tv_borrow_user, "field 'tvBorrowUser'", TextView.class);
    target.tvBorrowTel = Utils.findRequiredViewAsType(source, R.id.tv_borrow_tel, "field 'tvBorrowTel'", TextView.class);
    target.tvBorrowDate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_date, "field 'tvBorrowDate'", TextView.class);
    target.tvBorrowReturn = Utils.findRequiredViewAsType(source, R.id.tv_borrow_return, "field 'tvBorrowReturn'", TextView.class);
    target.tvBorrowNo = Utils.findRequiredViewAsType(source, R.id.tv_borrow_no, "field 'tvBorrowNo'", TextView.class);
    target.tvBorrowProjectName = Utils.findRequiredViewAsType(source, R.id.tv_borrow_project_name, "field 'tvBorrowProjectName'", TextView.class);
    target.tvBorrowRemark = Utils.findRequiredViewAsType(source, R.id.tv_borrow_remark, "field 'tvBorrowRemark'", TextView.class);
    target.llBorrow = Utils.findRequiredViewAsType(source, R.id.ll_borrow, "field 'llBorrow'", LinearLayout.class);
    target.tvReceivingUser = Utils.findRequiredViewAsType(source, R.id.tv_receiving_user, "field 'tvReceivingUser'", TextView.class);
    target.tvReceivingTel = Utils.findRequiredViewAsType(source, R.id.tv_receiving_tel, "field 'tvReceivingTel'", TextView.class);
    target.tvReceivingDate = Utils.findRequiredViewAsType(source, R.id.tv_receiving_date, "field 'tvReceivingDate'", TextView.class);
    target.tvReceivingNo = Utils.findRequiredViewAsType(source, R.id.tv_receiving_no, "field 'tvReceivingNo'", TextView.class);
    target.tvReceivingProjectName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_project_name, "field 'tvReceivingProjectName'", TextView.class);
    target.tvReceivingRemark = Utils.findRequiredViewAsType(source, R.id.tv_receiving_remark, "field 'tvReceivingRemark'", TextView.class);
    target.llReceiving = Utils.findRequiredViewAsType(source, R.id.ll_receiving, "field 'llReceiving'", LinearLayout.class);
    target.tvUseUser = Utils.findRequiredViewAsType(source, R.id.tv_use_user, "field 'tvUseUser'", TextView.class);
    target.tvUseTel = Utils.findRequiredViewAsType(source, R.id.tv_use_tel, "field 'tvUseTel'", TextView.class);
    target.tvUseDate = Utils.findRequiredViewAsType(source, R.id.tv_use_date, "field 'tvUseDate'", TextView.class);
    target.tvUseNo = Utils.findRequiredViewAsType(source, R.id.tv_use_no, "field 'tvUseNo'", TextView.class);
    target.tvUseProjectName = Utils.findRequiredViewAsType(source, R.id.tv_use_project_name, "field 'tvUseProjectName'", TextView.class);
    target.tvUseLocation = Utils.findRequiredViewAsType(source, R.id.tv_use_location, "field 'tvUseLocation'", TextView.class);
    target.llUse = Utils.findRequiredViewAsType(source, R.id.ll_use, "field 'llUse'", LinearLayout.class);
    target.tvLostUser = Utils.findRequiredViewAsType(source, R.id.tv_lost_user, "field 'tvLostUser'", TextView.class);
    target.tvLostTel = Utils.findRequiredViewAsType(source, R.id.tv_lost_tel, "field 'tvLostTel'", TextView.class);
    target.tvLostDate = Utils.findRequiredViewAsType(source, R.id.tv_lost_date, "field 'tvLostDate'", TextView.class);
    target.tvLostNo = Utils.findRequiredViewAsType(source, R.id.tv_lost_no, "field 'tvLostNo'", TextView.class);
    target.tvLostPrice = Utils.findRequiredViewAsType(source, R.id.tv_lost_price, "field 'tvLostPrice'", TextView.class);
    target.tvLostRemark = Utils.findRequiredViewAsType(source, R.id.tv_lost_remark, "field 'tvLostRemark'", TextView.class);
    target.llLost = Utils.findRequiredViewAsType(source, R.id.ll_lost, "field 'llLost'", LinearLayout.class);
    target.tvDeleteUser = Utils.findRequiredViewAsType(source, R.id.tv_delete_user, "field 'tvDeleteUser'", TextView.class);
    target.tvDeleteTel = Utils.findRequiredViewAsType(source, R.id.tv_delete_tel, "field 'tvDeleteTel'", TextView.class);
    target.tvDeleteDate = Utils.findRequiredViewAsType(source, R.id.tv_delete_date, "field 'tvDeleteDate'", TextView.class);
    target.tvDeleteType = Utils.findRequiredViewAsType(source, R.id.tv_delete_type, "field 'tvDeleteType'", TextView.class);
    target.tvDeleteRemark = Utils.findRequiredViewAsType(source, R.id.tv_delete_remark, "field 'tvDeleteRemark'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    // A plain findRequiredView comes first here, so the same View can be cast into btnChangeRecord
    // and also receive the listener. The message names both the field and onClick because this
    // view serves both.
    view = Utils.findRequiredView(source, R.id.btn_change_record, "field 'btnChangeRecord' and method 'onClick'");
    target.btnChangeRecord = Utils.castView(view, R.id.btn_change_record, "field 'btnChangeRecord'", TextView.class);
    view7f0901c6 = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a double tap does
    // not call onClick twice. All five buttons call the same target.onClick with the clicked view,
    // and onClick must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the constructor's final target parameter, not this.target, so it still reaches
        // the activity after unbind clears the field. Only removing the listener in unbind stops
        // these calls.
        target.onClick(clicked);
      }
    });
    target.llChangeRecord = Utils.findRequiredViewAsType(source, R.id.ll_change_record, "field 'llChangeRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scrap, "field 'btnScrap' and method 'onClick'");
    // Binds btn_scrap in the same way: one lookup gives both the field and the view that gets the
    // listener.
    target.btnScrap = Utils.castView(view, R.id.btn_scrap, "field 'btnScrap'", TextView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    // Binds btn_return in the same way as the other clickable buttons.
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", TextView.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTwoButton = Utils.findRequiredViewAsType(source, R.id.ll_two_button, "field 'llTwoButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    // Binds btn_add in the same way as the other clickable buttons.
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_haocai_return, "field 'btnHaocaiReturn' and method 'onClick'");
    // Binds btn_haocai_return in the same way as the other clickable buttons.
    target.btnHaocaiReturn = Utils.castView(view, R.id.btn_haocai_return, "field 'btnHaocaiReturn'", TextView.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTwoButton1 = Utils.findRequiredViewAsType(source, R.id.ll_two_button1, "field 'llTwoButton1'", LinearLayout.class);
    // The type check is against the project's LoadingLayout, so the view at loading_layout must be
    // that class or a subclass.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_returnCount, "field 'tvReturnCount'", TextView.class);
    target.tvReturnedCount = Utils.findRequiredViewAsType(source, R.id.tv_returnedCount, "field 'tvReturnedCount'", TextView.class);
    target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'llSystem'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvNumName = Utils.findRequiredViewAsType(source, R.id.tv_num_name, "field 'tvNumName'", TextView.class);
  }

  /**
   * Clears every bound field and detaches all five listeners. A second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local first, because this.target is nulled before the field resets
    // below.
    DepotEquipmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any repeated unbind call fail at the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree. Activity code that
    // reads these fields after unbind sees null.
    target.tvEquipmentName = null;
    target.tvEquipmentNo = null;
    target.llNo = null;
    target.tvEquipmentNum = null;
    target.llNum = null;
    target.tvSystem = null;
    target.tvType = null;
    target.tvCellingPrice = null;
    target.tvCostPrice = null;
    target.tvModel = null;
    target.tvDepot = null;
    target.tvLocation = null;
    target.llEquipmentInfo = null;
    target.rvRecords = null;
    target.llRecords = null;
    target.tvBorrowUser = null;
    target.tvBorrowTel = null;
    target.tvBorrowDate = null;
    target.tvBorrowReturn = null;
    target.tvBorrowNo = null;
    target.tvBorrowProjectName = null;
    target.tvBorrowRemark = null;
    target.llBorrow = null;
    target.tvReceivingUser = null;
    target.tvReceivingTel = null;
    target.tvReceivingDate = null;
    target.tvReceivingNo = null;
    target.tvReceivingProjectName = null;
    target.tvReceivingRemark = null;
    target.llReceiving = null;
    target.tvUseUser = null;
    target.tvUseTel = null;
    target.tvUseDate = null;
    target.tvUseNo = null;
    target.tvUseProjectName = null;
    target.tvUseLocation = null;
    target.llUse = null;
    target.tvLostUser = null;
    target.tvLostTel = null;
    target.tvLostDate = null;
    target.tvLostNo = null;
    target.tvLostPrice = null;
    target.tvLostRemark = null;
    target.llLost = null;
    target.tvDeleteUser = null;
    target.tvDeleteTel = null;
    target.tvDeleteDate = null;
    target.tvDeleteType = null;
    target.tvDeleteRemark = null;
    target.llDelete = null;
    target.btnChangeRecord = null;
    target.llChangeRecord = null;
    target.btnScrap = null;
    target.btnReturn = null;
    target.llTwoButton = null;
    target.btnAdd = null;
    target.btnHaocaiReturn = null;
    target.llTwoButton1 = null;
    target.loadingLayout = null;
    target.tvReturnCount = null;
    target.tvReturnedCount = null;
    target.llSystem = null;
    target.tvTypeName = null;
    target.tvNumName = null;

    // Each stored button loses its listener and is then dropped. This ends the callbacks into the
    // activity and releases the binding's own hold on the views.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
