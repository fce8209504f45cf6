/*
 * Shows one application record, fetched by the "id" extra, and lets an auditor approve or refuse
 * it. onResume asks the presenter for the record each time the screen returns, and getData stores
 * it in info, shows the rows that depend on type and status, and fills the adapter. The refuse and
 * pass buttons build a DepotApplyReq whose fields depend on the application type and pass it to
 * presenter.auditApprove. The presenter answers through getData and onError for loading, and
 * through auditApprove and auditApproveError for the decision. A completed audit closes the
 * screen.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bradedex.housekeeper.zwmf.adapter.DepotApplyDetailAdapter;
import com.bradedex.housekeeper.zwmf.bean.ApplyBean;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;
import com.bradedex.housekeeper.zwmf.contract.DepotApplyDetailContract;
import com.bradedex.housekeeper.zwmf.presenter.DepotApplyDetailPresenter;
import com.bradedex.housekeeper.zwmf.req.DepotApplyReq;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DepotApplyDetailActivity extends BaseActivity<DepotApplyDetailContract.DataView, DepotApplyDetailPresenter> implements DepotApplyDetailContract.DataView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_return_date)
    LinearLayout llReturnDate;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.ll_returnedCount)
    LinearLayout llReturnedCount;
    @BindView(R.id.tv_returnedCount)
    TextView tvReturnedCount;
    @BindView(R.id.ll_returnCount)
    LinearLayout llReturnCount;
    @BindView(R.id.tv_returnCount)
    TextView tvReturnCount;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_apply_user)
    TextView tvApplyUser;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_removeName)
    LinearLayout llRemoveName;
    @BindView(R.id.tv_removeName)
    TextView tvRemoveName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Record id from the intent; every fetch, reload and audit request uses it.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_depot_apply_detail;
    }

    /**
     * 左侧点击
     */
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public DepotApplyDetailPresenter initPresenter() {
        return new DepotApplyDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("申请单详情");
        showBackwardViewIco(R.drawable.back_image);

        id = getIntent().getStringExtra("id");

        // The loading layout starts in state 4, and getData and onError later move it to 0 and 3.
        // Reload fetches the same id again.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(id);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DepotApplyDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    DepotApplyDetailAdapter adapter;
    /**
     * Last fetched record. The pass branch reads the application type from it, so approving
     * depends on getData having run.
     */
    private DepotApplyDetailBean info;

    @OnClick({R.id.tv_refuse, R.id.tv_pass})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                // Declared final because the dialog callbacks capture it. Every approve branch
                // sets id, status "2" (the value getData shows as approved) and userId.
                final DepotApplyReq applyReq = new DepotApplyReq();
                switch (info.getData().getApplicationType()) {
                    case 0://借用
                    case 1://领用
                        //领用和借用需要选择行数
                        applyReq.id = id;
                        applyReq.status = "2";
                        applyReq.userId= MyApplication.getUserId_2();
                        applyReq.auditApproveDetailVos=new ArrayList<>();
                        List<DepotApplyDetailBean.DataBean.ListBean> all = adapter.getAllData();
                        for (DepotApplyDetailBean.DataBean.ListBean bean : all) {
                            if (bean.isChoose()) {
                                DepotApplyReq.AuditApproveDetailVos vos = new DepotApplyReq.AuditApproveDetailVos();
                                vos.actualNum = bean.getActualNum();
                                vos.detailId = bean.getDetailId();
                                applyReq.auditApproveDetailVos.add(vos);
                            }
                        }
                        if (!ListUtils.isEmpty(applyReq.auditApproveDetailVos))
                            presenter.auditApprove(applyReq);
                        else onShowToast("请先选择需要的设备资产");
                        break;
                    case 3://遗失
                    case 4://报废
                        // Lost and scrap send nothing until the compensation dialog returns an
                        // amount. The request then carries an empty detail list and the detailId
                        // of the first adapter row only.
                        DialogUtils.getInstance().showCompensationDialog(this, new DialogUtils.CompensationInterFace() {
                            @Override
                            public void onCompensation(String amount) {
                                applyReq.id = id;
                                applyReq.status = "2";
                                applyReq.userId= MyApplication.getUserId_2();
                                applyReq.auditApproveDetailVos=new ArrayList<>();
                                applyReq.detailId=""+adapter.getItem(0).getDetailId();
                                applyReq.amount=amount;
                                presenter.auditApprove(applyReq);

                            }
                        });
                        break;
                    case 2://归还
                        // Return works like lost and scrap, but its dialog also supplies a storage
                        // address and a note that go into the request.
                        DialogUtils.getInstance().showReturnDialog(DepotApplyDetailActivity.this, new DialogUtils.ReturnInterFace() {
                            @Override
                            public void onCompensation(String amount, String address, String note) {
                                applyReq.id = id;
                                applyReq.status = "2";
                                applyReq.userId= MyApplication.getUserId_2();
                                applyReq.auditApproveDetailVos=new ArrayList<>();
                                applyReq.detailId=""+adapter.getItem(0).getDetailId();
                                applyReq.amount=amount;
                                applyReq.address=address;
                                applyReq.note=note;
                                presenter.auditApprove(applyReq);

                            }
                        });
                        break;
                    // Covers type 5 and any other type: the request is sent at once, with no
                    // dialog, using the first row's detailId.
                    default://删除
                        applyReq.id = id;
                        applyReq.status = "2";
                        applyReq.userId= MyApplication.getUserId_2();
                        applyReq.auditApproveDetailVos=new ArrayList<>();
                        applyReq.detailId=""+adapter.getItem(0).getDetailId();
                        presenter.auditApprove(applyReq);

                        break;
                }
                break;
            case R.id.tv_refuse:
                // Refusing sends status "3" with the reason from the dialog. It sets no detail
                // list or detailId.
                DialogUtils.getInstance().showRefuseDialog(this, new DialogUtils.RefuseInterFace() {
                    @Override
                    public void refuse(String reason) {
                        DepotApplyReq applyReq = new DepotApplyReq();
                        applyReq.id = id;
                        applyReq.reason = reason;
                        applyReq.status = "3";
                        applyReq.userId= MyApplication.getUserId_2();
                        presenter.auditApprove(applyReq);
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the record is reloaded whenever the screen comes back to the
        // foreground.
        presenter.getData(id);
    }

    @Override
    public void getData(DepotApplyDetailBean info) {
        this.info = info;

        tvNo.setText(info.getData().getCode());

        // All optional rows are hidden first because getData runs again on each resume. Without
        // this, rows shown for an earlier record would stay visible.
        llReturnDate.setVisibility(View.GONE);
        llReturnedCount.setVisibility(View.GONE);
        llReturnCount.setVisibility(View.GONE);
        llReason.setVisibility(View.GONE);
        llAmount.setVisibility(View.GONE);
        llNote.setVisibility(View.GONE);
        llRemoveName.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);

        // Borrow always shows the return date and counts. Lost, scrap and return show amount and
        // note (return also the address) only when the status is 2. Delete shows the note and
        // remove name only when the status is 2. Receive shows no extra rows.
        switch (info.getData().getApplicationType()) {
            case 0://借用
                tvType.setText("借用");
                llReturnDate.setVisibility(View.VISIBLE);
                tvReturnTime.setText(info.getData().getReturnTime());
                llReturnedCount.setVisibility(View.VISIBLE);
                tvReturnedCount.setText(info.getData().getReturnedCount());
                llReturnCount.setVisibility(View.VISIBLE);
                tvReturnCount.setText(info.getData().getReturnCount());
                break;
            case 1://领用
                tvType.setText("领用");
                break;
            case 3://遗失
                tvType.setText("遗失");
                if (info.getData().getStatus()== 2) {
                    llAmount.setVisibility(View.VISIBLE);
                    // The amount is joined after a yuan sign, so an amount of 50 is shown as
                    // "￥50".
                    tvAmount.setText("￥"+info.getData().getAmount());
                    llNote.setVisibility(View.VISIBLE);
                    tvNote.setText(info.getData().getNote());
                }
                break;
            case 4://报废
                tvType.setText("报废");
                if (info.getData().getStatus()== 2) {
                    llAmount.setVisibility(View.VISIBLE);
                    tvAmount.setText("￥"+info.getData().getAmount());
                    llNote.setVisibility(View.VISIBLE);
                    tvNote.setText(info.getData().getNote());
                }
                break;
            case 2://归还
                tvType.setText("归还");
                if (info.getData().getStatus()== 2) {
                    llAmount.setVisibility(View.VISIBLE);
                    tvAmount.setText("￥"+info.getData().getAmount());
                    llAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(info.getData().getStorageAddress());
                    llNote.setVisibility(View.VISIBLE);
                    tvNote.setText(info.getData().getNote());
                }
                break;
            case 5://删除
                tvType.setText("删除/退库");
                if (info.getData().getStatus()== 2) {
                    llNote.setVisibility(View.VISIBLE);
                    tvNote.setText(info.getData().getNote());
                    llRemoveName.setVisibility(View.VISIBLE);
                    tvRemoveName.setText(info.getData().getRemoveName());
                }
                break;
        }
        tvApplyUser.setText(info.getData().getApplyUser());
        tvApplyTime.setText(info.getData().getApplyTime());
        tvProjectName.setText(info.getData().getProjectName());

        // Buttons are hidden by default and shown only for status 0 when authType is 0.
        llButton.setVisibility(View.GONE);
        switch (info.getData().getStatus()) {
            case 0://待审核
                tvStatus.setText("待审核");
                tvStatus.setTextColor(Color.parseColor("#EC961D"));
                if (info.getData().getAuthType()== 0)
                    llButton.setVisibility(View.VISIBLE);
                break;
            case 2://审核通过
                tvStatus.setText("审核通过");
                tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                break;
            case 3://审核拒绝
                tvStatus.setText("审核拒绝");
                tvStatus.setTextColor(Color.parseColor("#D71438"));
                llReason.setVisibility(View.VISIBLE);
                tvReason.setText(info.getData().getReason());
                break;
        }
        // Each row is given the record's application type before it is handed to the adapter.
        for (DepotApplyDetailBean.DataBean.ListBean bean:info.getData().getList()){
            bean.setApplicationType(info.getData().getApplicationType());
        }
        adapter.clear();
        adapter.addAll(info.getData().getList());
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError(String code, String msg) {
        onShowToast(msg);
        // State 3 after a failed fetch. The reload listener set in initView fetches again.
        loadingLayout.setStatus(3);
    }

    @Override
    public void auditApproveError(String code, String msg) {
        // A failed audit only shows the message. The screen stays open, so the user can try again.
        onShowToast(msg);
    }

    @Override
    public void auditApprove(ApplyBean applyBean) {
        // The screen closes whether or not isData is true; the success toast appears only when it
        // is.
        if (applyBean.isData())onShowToast("审核成功");
        finish();
    }
}
