/*
 * Shows the detail of one staff application. initView sets up the item list and asks the presenter
 * for data using the "id" intent extra, and the presenter answers through getData on success or
 * onError on failure. getData copies the header-level application type onto each list row before
 * handing the rows to the adapter. It then sets the status, type and header text, showing or
 * hiding the reason, audit-time and return-date rows case by case. The LoadingLayout status is 4
 * before the request, 0 after a successful fill and 3 on error, and its reload listener repeats
 * the same request.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.StaffApplyDetailAdapter;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;
import com.bradedex.housekeeper.zwmf.contract.StaffApplyDetailContract;
import com.bradedex.housekeeper.zwmf.presenter.StaffApplyDetailPresenter;

public class StaffApplyDetailActivity extends BaseActivity<StaffApplyDetailContract.DataView, StaffApplyDetailPresenter> implements StaffApplyDetailContract.DataView {


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_return_date)
    LinearLayout llReturnDate;
    @BindView(R.id.tv_auditTime)
    TextView tvAuditTime;
    @BindView(R.id.ll_auditTime)
    LinearLayout llAuditTime;

    /**
     * Created once in initView and emptied and refilled on every getData call, so each answer
     * replaces the rows instead of appending to them.
     */
    StaffApplyDetailAdapter adapter;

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
        return R.layout.activity_staff_apply_detail;
    }

    @Override
    public StaffApplyDetailPresenter initPresenter() {
        return new StaffApplyDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("申请单详情");
        showBackwardViewIco(R.drawable.back_image);
        // Set to 4 before the first request. getData moves it to 0 and onError moves it to 3, so
        // whichever answer arrives last decides the final state.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Reads the extra again on each reload instead of caching it, so it always sends
                // the id carried by the launching intent.
                presenter.getData(getIntent().getStringExtra("id"));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // screen.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StaffApplyDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter.getData(getIntent().getStringExtra("id"));
    }

    @Override
    public void getData(DepotApplyDetailBean bean) {
        // Every row receives the header's application type, so each row carries the same type
        // value as the header. This has to happen before addAll hands the rows to the adapter.
        for (DepotApplyDetailBean.DataBean.ListBean listBean : bean.getData().getList()) {
            listBean.setApplicationType(bean.getData().getApplicationType());
        }
        adapter.clear();
        adapter.addAll(bean.getData().getList());
        adapter.notifyDataSetChanged();
        // Both rows are hidden first and reopened only by the matching case. A status other than
        // 0, 2 or 3 shows neither row and leaves tvStatus with its earlier text and colour; for
        // example, status 3 shows both the reason and the audit time.
        llReason.setVisibility(View.GONE);
        llAuditTime.setVisibility(View.GONE);
        switch (bean.getData().getStatus()) {
            case 0://待审核
                tvStatus.setText("待审核");
                tvStatus.setTextColor(Color.parseColor("#EC961D"));
                break;
            case 2://通过
                tvStatus.setText("审核通过");
                tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                llAuditTime.setVisibility(View.VISIBLE);
                tvAuditTime.setText(bean.getData().getAuditTime());
                break;
            case 3://不通过
                tvStatus.setText("审核拒绝");
                tvStatus.setTextColor(Color.parseColor("#D71438"));
                llReason.setVisibility(View.VISIBLE);
                tvReason.setText(bean.getData().getReason());
                llAuditTime.setVisibility(View.VISIBLE);
                tvAuditTime.setText(bean.getData().getAuditTime());
                break;
        }
        // Hidden first and shown only for type 0, which also fills the return time. For example,
        // type 1 keeps it hidden while tvType reads 领用, and types outside 0 to 5 leave tvType
        // unchanged.
        llReturnDate.setVisibility(View.GONE);
        switch (bean.getData().getApplicationType()) {
            case 0: //借用
                tvType.setText("借用");
                llReturnDate.setVisibility(View.VISIBLE);
                tvReturnTime.setText(bean.getData().getReturnTime());
                break;
            case 1://领用
                tvType.setText("领用");
                break;
            case 2://归还
                tvType.setText("归还");
                break;
            case 3://遗失
                tvType.setText("遗失");
                break;
            case 4://报废
                tvType.setText("报废");
                break;
            case 5://删除退库
                tvType.setText("删除/退库");
                break;
        }
        tvNo.setText(bean.getData().getCode());
        tvApplyTime.setText(bean.getData().getApplyTime());
        tvProjectName.setText(bean.getData().getProjectName());

        // Reached only after every field has been filled, so the content is complete before this
        // status is set.
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError(String code, String msg) {
        loadingLayout.setStatus(3);
    }
}
