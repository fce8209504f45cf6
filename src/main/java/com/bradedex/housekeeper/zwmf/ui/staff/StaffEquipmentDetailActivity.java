/*
 * Shows one staff equipment record. initView stores the "id" and "equipmentId" intent extras and
 * passes both to the presenter, whose answer comes back through getData or onError. getData first
 * fills the fields shared by all records, branching on item type (0 or any other value) for the
 * code, system and quantity rows. It then resets every optional row to hidden and reopens rows
 * according to the application type. The click handler opens the change history with equipmentId,
 * and the reload listener repeats the presenter request with the same two ids.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.bean.StaffEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.contract.StaffEquipmentDetailContract;
import com.bradedex.housekeeper.zwmf.presenter.StaffEquipmentDetailPresenter;
import com.bradedex.housekeeper.zwmf.ui.ChangeHistoryActivity;

public class StaffEquipmentDetailActivity extends BaseActivity<StaffEquipmentDetailContract.DataView, StaffEquipmentDetailPresenter> implements StaffEquipmentDetailContract.DataView {


    @BindView(R.id.tv_status_detail)
    TextView tvStatusDetail;
    @BindView(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @BindView(R.id.tv_equipment_no)
    TextView tvEquipmentNo;
    @BindView(R.id.tv_equipment_num)
    TextView tvEquipmentNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_model)
    TextView tvModel;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_depot)
    TextView tvDepot;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.ll_return_date)
    LinearLayout llReturnDate;
    @BindView(R.id.ll_borrow)
    LinearLayout llBorrow;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_lost_price)
    TextView tvLostPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_celling_price)
    TextView tvCellingPrice;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.ll_system)
    LinearLayout llSystem;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_lost)
    LinearLayout llLost;
    @BindView(R.id.btn_change_record)
    TextView btnChangeRecord;
    @BindView(R.id.ll_change_record)
    LinearLayout llChangeRecord;
    @BindView(R.id.ll_equipment_info)
    LinearLayout llEquipmentInfo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Both ids are read once in initView. The reload listener reuses both, and the click handler
     * reuses equipmentId.
     */
    private String id;
    private String equipmentId;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_equipment_detail;
    }


    @Override
    public StaffEquipmentDetailPresenter initPresenter() {
        return new StaffEquipmentDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("设备详情");
        showBackwardViewIco(R.drawable.back_image);
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Reads the two fields at the moment the reload fires, not when the listener is
                // registered.
                presenter.getData(id, equipmentId);
            }
        });
        // Assigned before the first request, so the presenter call just below sees both values.
        equipmentId = getIntent().getStringExtra("equipmentId");
        id = getIntent().getStringExtra("id");
        presenter.getData(id, equipmentId);
    }

    /**
     * The history screen receives equipmentId under the extra name "id"; the record id held in the
     * id field is not passed on.
     */
    @OnClick(2131296710)
    public void onClick() {
        startActivity(new Intent(this, ChangeHistoryActivity.class).putExtra("id", equipmentId));
    }

    @
            Override
    public void getData(StaffEquipmentDetailBean bean) {
        tvEquipmentName.setText(bean.getData().getName());
        // Type 0 shows the code and system rows and hides the quantity row. Any other type does
        // the reverse and changes the type label; for example, type 1 shows actualNum under the
        // label 耗材类型.
        if (bean.getData().getType() == 0) {//设备
            llNo.setVisibility(View.VISIBLE);
            tvEquipmentNo.setText(bean.getData().getEquipmentCode());
            llSystem.setVisibility(View.VISIBLE);
            tvSystem.setText(bean.getData().getSystemName());
            llNum.setVisibility(View.GONE);
            tvTypeTitle.setText("设备类型");
        } else {
            llNo.setVisibility(View.GONE);
            llSystem.setVisibility(View.GONE);
            llNum.setVisibility(View.VISIBLE);
            tvEquipmentNum.setText(bean.getData().getActualNum());
            tvTypeTitle.setText("耗材类型");
        }
        tvType.setText(bean.getData().getCategoryName());
        // The same prefix character is placed before this sales price and before the amount
        // further down.
        tvCellingPrice.setText("\uffe5" + bean.getData().getSalesPrice());
        tvModel.setText(bean.getData().getFormateModel());
        tvDepot.setText(bean.getData().getStorehouseName());
        // Every optional row and the code title are reset to their defaults before the switch, so
        // each case only needs to turn on what it uses. Application types with no case, such as 2
        // or 5, keep this default layout and leave tvStatusDetail and tvUserTitle unchanged.
        llReturnDate.setVisibility(View.GONE);
        llProject.setVisibility(View.GONE);

        llLost.setVisibility(View.GONE);
        llChangeRecord.setVisibility(View.GONE);
        tvCodeTitle.setText("审批单编号");
        tvCode.setText(bean.getData().getCode());
        llAddress.setVisibility(View.GONE);
        switch (bean.getData().getApplicationType()) {
            case 0://借用
                tvStatusDetail.setText("借用单详情");
                tvUserTitle.setText("申请人");
                llReturnDate.setVisibility(View.VISIBLE);
                tvReturn.setText(bean.getData().getReturnTime());
                llProject.setVisibility(View.VISIBLE);
                tvProjectTitle.setText("借用项目");
                tvProjectName.setText(bean.getData().getProjectName());
                break;
            case 1: //领用
                tvStatusDetail.setText("领用单详情");
                tvUserTitle.setText("申请人");
                llProject.setVisibility(View.VISIBLE);
                tvProjectTitle.setText("领用项目");
                tvProjectName.setText(bean.getData().getProjectName());
                break;
            // Scrap and loss share the same layout and differ only in the heading text. Both show
            // the amount row.
            case 4://报废
                tvStatusDetail.setText("报废单详情");
                tvUserTitle.setText("发起人");
                llLost.setVisibility(View.VISIBLE);
                break;
            case 3://遗失
                tvStatusDetail.setText("遗失单详情");
                tvUserTitle.setText("发起人");
                llLost.setVisibility(View.VISIBLE);
                break;
            // Type 6 is the only case that replaces the code row: the title becomes 报事编号 and the
            // value comes from matterNo instead of code. It is also the only case that shows the
            // change-record and address rows.
            case 6: //使用
                tvStatusDetail.setText("使用单详情");
                tvUserTitle.setText("使用人");
                llChangeRecord.setVisibility(View.VISIBLE);
                llProject.setVisibility(View.VISIBLE);
                tvProjectTitle.setText("使用项目");
                tvProjectName.setText(bean.getData().getProjectName());
                tvCodeTitle.setText("报事编号");
                tvCode.setText(bean.getData().getMatterNo());
                llAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(bean.getData().getAddress());
                break;
        }
        // The person, phone and date are written for every type; only the label above the person
        // changes per case.
        tvUser.setText(bean.getData().getApplyUser());
        tvTel.setText(bean.getData().getApplyPhone());
        tvDate.setText(bean.getData().getApplyTime());

        // Set for every type, although llLost is visible only for types 3 and 4.
        tvLostPrice.setText("\uffe5" + bean.getData().getAmount());
        tvRemark.setText(bean.getData().getNote());

        loadingLayout.setStatus(0);
    }

    @Override
    public void onError(String code, String msg) {
        // Unlike the application detail screen, this one shows the message as a toast before
        // switching to status 3.
        onShowToast(msg);
        loadingLayout.setStatus(3);
    }
}
