/*
 * Shows the detail of one stock item and lets the user act on it; the item is either equipment or
 * a consumable, as the intent's "type" extra and the loaded record's type show. initView reads the
 * intent extras into a request map. onResume, the reload listener and each successful edit all
 * send that same map to presenter.getData. The presenter replies through the DataView callbacks:
 * getData fills the fields and shows one status section, getWithdrawal supplies removal reasons,
 * and the edit callbacks either reload or toast. Scrap, removal and stock top-up all go through
 * DialogUtils, and each sends a request built from the stored id.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.InboundOutboundAdapter;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.bean.WithdrawalBean;
import com.bradedex.housekeeper.zwmf.contract.DepotEquipmentDetailContract;
import com.bradedex.housekeeper.zwmf.presenter.DepotEquipmentDetailPresenter;
import com.bradedex.housekeeper.zwmf.req.EditEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.EditQuantityReq;
import com.bradedex.housekeeper.zwmf.ui.ChangeHistoryActivity;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存设备详情
 */
public class DepotEquipmentDetailActivity extends BaseActivity<DepotEquipmentDetailContract.DataView, DepotEquipmentDetailPresenter> implements DepotEquipmentDetailContract.DataView {
    @BindView(R.id.tv_num_name)
    TextView tvNumName;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_borrow)
    LinearLayout llBorrow;
    @BindView(R.id.ll_receiving)
    LinearLayout llReceiving;
    @BindView(R.id.ll_use)
    LinearLayout llUse;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.tv_borrow_user)
    TextView tvBorrowUser;
    @BindView(R.id.tv_borrow_tel)
    TextView tvBorrowTel;
    @BindView(R.id.tv_borrow_date)
    TextView tvBorrowDate;
    @BindView(R.id.tv_borrow_return)
    TextView tvBorrowReturn;
    @BindView(R.id.tv_borrow_no)
    TextView tvBorrowNo;
    @BindView(R.id.tv_returnedCount)
    TextView tvReturnedCount;
    @BindView(R.id.tv_returnCount)
    TextView tvReturnCount;
    @BindView(R.id.tv_borrow_project_name)
    TextView tvBorrowProjectName;
    @BindView(R.id.tv_borrow_remark)
    TextView tvBorrowRemark;
    @BindView(R.id.tv_receiving_user)
    TextView tvReceivingUser;
    @BindView(R.id.tv_receiving_tel)
    TextView tvReceivingTel;
    @BindView(R.id.tv_receiving_date)
    TextView tvReceivingDate;
    @BindView(R.id.tv_receiving_no)
    TextView tvReceivingNo;
    @BindView(R.id.tv_receiving_project_name)
    TextView tvReceivingProjectName;
    @BindView(R.id.tv_receiving_remark)
    TextView tvReceivingRemark;
    @BindView(R.id.tv_use_user)
    TextView tvUseUser;
    @BindView(R.id.tv_use_tel)
    TextView tvUseTel;
    @BindView(R.id.tv_use_date)
    TextView tvUseDate;
    @BindView(R.id.tv_use_no)
    TextView tvUseNo;
    @BindView(R.id.tv_use_project_name)
    TextView tvUseProjectName;
    @BindView(R.id.tv_use_location)
    TextView tvUseLocation;
    @BindView(R.id.tv_delete_user)
    TextView tvDeleteUser;
    @BindView(R.id.tv_delete_tel)
    TextView tvDeleteTel;
    @BindView(R.id.tv_delete_date)
    TextView tvDeleteDate;
    @BindView(R.id.tv_delete_type)
    TextView tvDeleteType;
    @BindView(R.id.tv_delete_remark)
    TextView tvDeleteRemark;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.btn_scrap)
    TextView btnScrap;
    @BindView(R.id.btn_return)
    TextView btnReturn;
    @BindView(R.id.btn_haocai_return)
    TextView btnHaocaiReturn;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.tv_equipment_num)
    TextView tvEquipmentNum;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_celling_price)
    TextView tvCellingPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_depot)
    TextView tvDepot;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_lost_user)
    TextView tvLostUser;
    @BindView(R.id.tv_lost_tel)
    TextView tvLostTel;
    @BindView(R.id.tv_lost_date)
    TextView tvLostDate;
    @BindView(R.id.tv_lost_no)
    TextView tvLostNo;
    @BindView(R.id.tv_lost_price)
    TextView tvLostPrice;
    @BindView(R.id.tv_lost_remark)
    TextView tvLostRemark;
    @BindView(R.id.tv_equipment_no)
    TextView tvEquipmentNo;
    @BindView(R.id.btn_change_record)
    TextView btnChangeRecord;
    @BindView(R.id.ll_system)
    LinearLayout llSystem;
    @BindView(R.id.ll_lost)
    LinearLayout llLost;
    @BindView(R.id.ll_change_record)
    LinearLayout llChangeRecord;
    @BindView(R.id.ll_two_button)
    LinearLayout llTwoButton;
    @BindView(R.id.ll_two_button1)
    LinearLayout llTwoButton1;
    @BindView(R.id.ll_records)
    LinearLayout llRecords;
    @BindView(R.id.ll_equipment_info)
    LinearLayout llEquipmentInfo;
    /**
     * Item id taken from the intent; it goes into every request map and edit request and is passed
     * to ChangeHistoryActivity.
     */
    private String id;
    private String approveId;
    private String detailId;
    private String equipmentDetailId;
    private String status;
    /**
     * Query for presenter.getData, built once in initView and reused unchanged by every reload, so
     * later reloads always ask for the same item and status.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Cached removal reasons; empty until getWithdrawal fills it, and while empty a return click
     * asks the presenter for them instead of opening the dialog.
     */
    private List<WithdrawalBean.SysDeleteReasonManagersBean> deleteReasonManagersBeans = new ArrayList<>();
    /**
     * Last loaded detail, kept so the add-stock dialog can show the current name and quantity; it
     * is replaced on every getData callback.
     */
    private DepotEquipmentDetailBean data;
    /**
     * Adapter for the record list, created in initListenter and refilled only by showView0.
     */
    InboundOutboundAdapter adapter;

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen also refreshes after returning from
        // ChangeHistoryActivity.
        presenter.getData(map);
    }

    @Override
    @OnClick({R.id.btn_return, R.id.btn_scrap, R.id.btn_haocai_return, R.id.btn_add, R.id.btn_change_record})
    public void onClick(View v) {
        // Both return buttons share one path; scrap, add and change-record each open their own
        // dialog or screen.
        switch (v.getId()) {
            case R.id.btn_haocai_return:
            case R.id.btn_return:
                // The first click with no cached reasons calls presenter.withdrawal(); the reasons
                // then arrive in getWithdrawal, which opens the dialog itself. Later clicks reuse
                // the cache and open the dialog at once.
                if (ListUtils.isEmpty(deleteReasonManagersBeans)) {
                    presenter.withdrawal();
                } else {
                    showChooseWithdrawalDialog();
                }
                break;
            case R.id.btn_scrap://设备报废
                // Asks for confirmation before setting the item's status to "4".
                DialogUtils.getInstance().showHintDialog(this, "是否确认设备报废", "确认后提交至管理员审核并赔偿设备相应金额", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switch (which) {
                            // This branch only closes the dialog and sends nothing.
                            case DialogInterface.BUTTON_POSITIVE:
                                dialogInterface.dismiss();

                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                // The negative-button branch is the one that sends the status "4"
                                // edit; editEquipment then reloads the screen.
                                dialogInterface.dismiss();
                                EditEquipmentReq req = new EditEquipmentReq();
                                req.userId = MyApplication.getUserId_2();
                                req.id = id;
                                req.status = "4";
                                presenter.editEquipment(req);
                                break;
                        }
                    }
                });
                break;
            case R.id.btn_add://补充库存
                // Reads name and quantity from the stored data, so it depends on getData having
                // run at least once.
                DialogUtils.getInstance().showAddStockDialog(this, data.getData().getName(), data.getData().getQuantity(), new DialogUtils.addStockInterFace() {
                    @Override
                    public void addStock(String number) {
                        EditQuantityReq req = new EditQuantityReq();
                        req.id = id;
                        req.userId = MyApplication.getUserId_2();
                        req.number = number;
                        req.operatorBehavior = id;
                        presenter.editQuantity(req);
                    }
                });
                break;
            case R.id.btn_change_record://变更记录
                // Opens the change history for this item, keyed by the same id.
                startActivity(new Intent(this, ChangeHistoryActivity.class).putExtra("id", id));
                break;
        }
    }

    /**
     * Lists the cached reasons. The chosen reason's id and name, plus the note, are sent with
     * status "6"; on success editEquipment reloads the detail.
     */
    public void showChooseWithdrawalDialog() {
        DialogUtils.getInstance().showChooseWithdrawalDialog(this, deleteReasonManagersBeans, new DialogUtils.WithdrawalInterFace() {
            @Override
            public void withdrawal(String typeId, String typeName, String note) {
                EditEquipmentReq req = new EditEquipmentReq();
                req.userId = MyApplication.getUserId_2();
                req.id = id;
                req.status = "6";
                req.removeName = typeName;
                req.removeId = typeId;
                req.note = note;
                req.operatorBehavior = id;
                presenter.editEquipment(req);
            }
        });
    }

    @Override
    public DepotEquipmentDetailPresenter initPresenter() {
        return new DepotEquipmentDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_depot_equipment_detail;
    }

    @Override
    protected void initView() {

        // The type extra defaults to 0 and only picks the title; the sections shown follow the
        // loaded record's own type in getData.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle("设备详情");
        } else {
            setTitle("耗材详情");
        }
        showBackwardViewIco(R.drawable.back_image);
        id = getIntent().getStringExtra("id");
        approveId = getIntent().getStringExtra("approveId");
        detailId = getIntent().getStringExtra("detailId");
        equipmentDetailId = getIntent().getStringExtra("equipmentDetailId");
        status = getIntent().getStringExtra("status");
        // id and status are always put, even when the extra is missing; the three optional ids are
        // added only when they are non-empty.
        map.put("id", id);
        if (!TextUtils.isEmpty(approveId)) {
            map.put("approveId", approveId);
        }
        if (!TextUtils.isEmpty(equipmentDetailId)) {
            map.put("equipmentDetailId", equipmentDetailId);
        }
        if (!TextUtils.isEmpty(detailId)) {
            map.put("detailId", detailId);
        }
        map.put("status", status);
        initListenter();
        // Sets the loading layout to state 4 before the first load; getData sets 0 on success and
        // onError sets 3.
        loadingLayout.setStatus(4);
        // A reload tap repeats the same query that onResume sends.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(map);
            }
        });
    }

    private void initListenter() {
        // The record list scrolls vertically. Nested scrolling is turned off so the list moves
        // with its enclosing scroll container.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecords.setLayoutManager(manager);
        rvRecords.setNestedScrollingEnabled(false);
        adapter = new InboundOutboundAdapter(this);
        rvRecords.setAdapter(adapter);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        onShowToast(errorMessage);
        loadingLayout.setStatus(3);
    }

    @Override
    public void getData(DepotEquipmentDetailBean message) {
        // Each row gets the parent's type, so InboundOutboundAdapter can tell equipment rows from
        // consumable rows.
        if (!ListUtils.isEmpty(message.getData().getList())) {
            for (DepotEquipmentDetailBean.DataBean.ListBean bean : message.getData().getList()) {
                bean.seteType(message.getData().getType());
            }
        }
        this.data = message;
        tvEquipmentName.setText(message.getData().getName());
        // Type 0 shows the code row and the system row and hides the quantity row. Any other type
        // shows the quantity row and hides both.
        if (message.getData().getType() == 0) {//设备
            llNo.setVisibility(View.VISIBLE);
            llNum.setVisibility(View.GONE);
            llSystem.setVisibility(View.VISIBLE);
            tvTypeName.setText("设备类型");
            tvNumName.setText("设备数量");
        } else {//耗材
            llSystem.setVisibility(View.GONE);
            llNum.setVisibility(View.VISIBLE);
            llNo.setVisibility(View.GONE);
            tvNumName.setText("耗材数量");
            tvTypeName.setText("耗材类型");
        }
        tvEquipmentNo.setText(message.getData().getCode());
        // Quantity is joined with an empty string to make text; for example, 12 becomes "12".
        tvEquipmentNum.setText(message.getData().getQuantity() + "");
        tvSystem.setText(message.getData().getSystemName());
        tvType.setText(message.getData().getCategoryName());
        tvCellingPrice.setText("￥" + message.getData().getSalesPrice());
        tvCostPrice.setText("￥" + message.getData().getPurchasePrice());
        tvModel.setText(message.getData().getFormateModel());
        tvDepot.setText(message.getData().getStorehouseName());
        tvLocation.setText(message.getData().getStorageAddress());
        // All optional sections are hidden first, so after a reload that changes the status, for
        // example from 0 to 3, only the new section stays visible.
        llChangeRecord.setVisibility(View.GONE);
        llTwoButton.setVisibility(View.GONE);
        llTwoButton1.setVisibility(View.GONE);
        llRecords.setVisibility(View.GONE);
        llBorrow.setVisibility(View.GONE);
        llReceiving.setVisibility(View.GONE);
        llUse.setVisibility(View.GONE);
        llLost.setVisibility(View.GONE);
        llDelete.setVisibility(View.GONE);
        // Statuses 4 and 5 share the lost section. Any status outside 0 to 6, or equal to 6's
        // neighbours that have no case, leaves every optional section hidden.
        switch (message.getData().getStatus()) {
            case 0:
                showView0(message.getData());
                break;
            case 1:
                showView1(message.getData());
                break;
            case 2:
                showView2(message.getData());
                break;
            case 3:
                showView3(message.getData());
                break;
            case 4:
                showView4(message.getData());
                break;
            case 5:
                showView4(message.getData());
                break;
            case 6:
                showView6(message.getData());
                break;
        }
        // State 0 is set only after all fields are bound.
        loadingLayout.setStatus(0);
    }

    @Override
    public void getWithdrawal(WithdrawalBean message) {
        deleteReasonManagersBeans.clear();
        deleteReasonManagersBeans.addAll(message.getSysDeleteReasonManagers());
        showChooseWithdrawalDialog();
    }

    @Override
    public void onWithdrawalError(String errorCode, String errorMessage) {
        onShowToast(errorMessage);
    }

    @Override
    public void editEquipment(SubmitBean message) {
        presenter.getData(map);
    }

    @Override
    public void onEditEquipmentError(String errorCode, String errorMessage) {
        onShowToast(errorMessage);
    }

    @Override
    public void onEditQuantityError(String errorCode, String errorMessage) {
        onShowToast(errorMessage);
    }

    @Override
    public void editQuantity(SubmitBean message) {
        presenter.getData(map);
    }

    /**
     * Status 0 is the only state with action buttons and the in/out records. Equipment gets the
     * first button row and consumables the second.
     */
    public void showView0(DepotEquipmentDetailBean.DataBean bean) {

        if (bean.getType() == 0) {//设备
            llTwoButton.setVisibility(View.VISIBLE);
        } else {
            llTwoButton1.setVisibility(View.VISIBLE);
        }

        llRecords.setVisibility(View.VISIBLE);
        // Clears the adapter before adding the rows, so repeated loads don't duplicate them.
        adapter.clear();
        adapter.addAll(bean.getList());
        adapter.notifyDataSetChanged();

    }


    /**
     * Status 1 fills the borrow section from getApproveDetail(), which is read with no null check.
     */
    public void showView1(DepotEquipmentDetailBean.DataBean bean) {
        llBorrow.setVisibility(View.VISIBLE);
        tvBorrowUser.setText(bean.getApproveDetail().getApplyUser());
        tvBorrowTel.setText(bean.getApproveDetail().getApplyPhone());
        tvBorrowDate.setText(bean.getApproveDetail().getApplyTime());
        tvBorrowReturn.setText(bean.getApproveDetail().getReturnTime());
        tvBorrowNo.setText(bean.getApproveDetail().getCode());
        // Both return counts get the "次" suffix; for example, 2 is shown as "2次".
        tvReturnedCount.setText(bean.getApproveDetail().getReturnedCount() + "次");
        tvReturnCount.setText(bean.getApproveDetail().getReturnCount() + "次");
        tvBorrowProjectName.setText(bean.getApproveDetail().getProjectName());
        tvBorrowRemark.setText(bean.getApproveDetail().getNote());
    }

    /**
     * Status 2 fills the receiving section from the approval detail, and the change-record row
     * stays hidden.
     */
    public void showView2(DepotEquipmentDetailBean.DataBean bean) {
        llReceiving.setVisibility(View.VISIBLE);
        llChangeRecord.setVisibility(View.GONE);
        tvReceivingUser.setText(bean.getApproveDetail().getApplyUser());
        tvReceivingTel.setText(bean.getApproveDetail().getApplyPhone());
        tvReceivingDate.setText(bean.getApproveDetail().getApplyTime());
        tvReceivingNo.setText(bean.getApproveDetail().getCode());
        tvReceivingProjectName.setText(bean.getApproveDetail().getProjectName());
        tvReceivingRemark.setText(bean.getApproveDetail().getNote());
    }

    /**
     * Status 3 reads getMatterDetailDto() rather than the approval detail, and it is the only
     * status that shows the change-record row.
     */
    public void showView3(DepotEquipmentDetailBean.DataBean bean) {
        llUse.setVisibility(View.VISIBLE);
        llChangeRecord.setVisibility(View.VISIBLE);
        tvUseUser.setText(bean.getMatterDetailDto().getUserName());
        tvUseTel.setText(bean.getMatterDetailDto().getPhone());
        tvUseNo.setText(bean.getMatterDetailDto().getMatterCode());
        tvUseProjectName.setText(bean.getMatterDetailDto().getProjectName());
        tvUseLocation.setText(bean.getMatterDetailDto().getAddess());
    }

    /**
     * Lost or compensation view for statuses 4 and 5, with the amount shown with a "￥" prefix.
     */
    private void showView4(DepotEquipmentDetailBean.DataBean bean) {
        llLost.setVisibility(View.VISIBLE);
        tvLostUser.setText(bean.getApproveDetail().getApplyUser());
        tvLostTel.setText(bean.getApproveDetail().getApplyPhone());
        tvLostDate.setText(bean.getApproveDetail().getApplyTime());
        tvLostNo.setText(bean.getApproveDetail().getCode());
        tvLostPrice.setText("￥" + bean.getApproveDetail().getAmount());
        tvLostRemark.setText(bean.getApproveDetail().getNote());
    }

    /**
     * Status 6 always shows the delete section, but fills its fields only when an approval detail
     * is present.
     */
    private void showView6(DepotEquipmentDetailBean.DataBean bean) {
        llDelete.setVisibility(View.VISIBLE);
        // With no approval detail the section is visible, but its text views keep whatever they
        // held before.
        if (bean.getApproveDetail() != null) {
            tvDeleteUser.setText(bean.getApproveDetail().getApplyUser());
            tvDeleteTel.setText(bean.getApproveDetail().getApplyPhone());
            tvDeleteDate.setText(bean.getApproveDetail().getApplyTime());
            tvDeleteType.setText(bean.getApproveDetail().getRemoveName());
            tvDeleteRemark.setText(bean.getApproveDetail().getNote());
        }
    }
}
