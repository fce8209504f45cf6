/*
 * Staff home screen that shows the count of pending reviews and the counts of borrowed, received,
 * in-use and scrapped equipment. StaffIndexPresenter loads these counts and delivers them through
 * the DataView callbacks. Counts are requested in initView, in every onResume, from the loading
 * layout's reload, and after a new choice returns from SingleChoiceActivity. The ids field holds
 * the chosen item's id. It is passed both to getEquipmentTotal and as depotId to
 * StaffEquipmentListActivity, so the totals and the opened lists follow the same choice.
 */
package com.bradedex.housekeeper.zwmf.ui.staff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.housekeeper.community.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.bradedex.housekeeper.zwmf.bean.AuditTotalBean;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;
import com.bradedex.housekeeper.zwmf.bean.StaffNumBean;
import com.bradedex.housekeeper.zwmf.contract.StaffIndexContract;
import com.bradedex.housekeeper.zwmf.presenter.StaffIndexPresenter;
import com.bradedex.housekeeper.zwmf.ui.SingleChoiceActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentBorrowActivity;
import com.luck.picture.lib.tools.ScreenUtils;

public class StaffIndexActivity extends BaseActivity<StaffIndexContract.DataView, StaffIndexPresenter> implements StaffIndexContract.DataView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(com.bradedex.housekeeper.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.bradedex.housekeeper.R.id.layout_title_bar_line)
    TextView layoutTitleBarLine;
    @BindView(com.bradedex.housekeeper.R.id.img_xiala)
    ImageView imgXiala;
    @BindView(com.bradedex.housekeeper.R.id.button_forward1)
    ImageView buttonForward1;
    @BindView(com.bradedex.housekeeper.R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(com.bradedex.housekeeper.R.id.btn_warehouse_manager)
    TextView btnWarehouseManager;
    @BindView(com.bradedex.housekeeper.R.id.status_bar_view)
    View statusBarView;
    @BindView(com.bradedex.housekeeper.R.id.ll_review)
    LinearLayout llReview;
    @BindView(com.bradedex.housekeeper.R.id.tv_review_num)
    TextView tvReviewNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_staff_borrow)
    RelativeLayout llStaffBorrow;
    @BindView(com.bradedex.housekeeper.R.id.tv_staff_borrow_num)
    TextView tvStaffBorrowNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_staff_receiving)
    RelativeLayout llStaffReceiving;
    @BindView(com.bradedex.housekeeper.R.id.tv_staff_receiving_num)
    TextView tvStaffReceivingNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_staff_use)
    RelativeLayout llStaffUse;
    @BindView(com.bradedex.housekeeper.R.id.tv_staff_use_num)
    TextView tvStaffUseNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_staff_lost)
    RelativeLayout llStaffLost;
    @BindView(com.bradedex.housekeeper.R.id.tv_staff_lost_num)
    TextView tvStaffLostNum;
    @BindView(com.bradedex.housekeeper.R.id.btn_borrow)
    TextView btnBorrow;
    @BindView(com.bradedex.housekeeper.R.id.ll_staff)
    LinearLayout llStaff;
    @BindView(com.bradedex.housekeeper.R.id.rl_staff_and_depot)
    RelativeLayout rlStaffAndDepot;
    private boolean hasDepot;
    /**
     * Sent as an empty string until a choice comes back from SingleChoiceActivity.
     */
    private String ids = "";

    @Override
    protected int getContentViewId() {
        return com.bradedex.housekeeper.R.layout.activity_staff_index;
    }

    @Override
    public StaffIndexPresenter initPresenter() {
        return new StaffIndexPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setStatusBar();
        // Defaults to false, so the warehouse-manager button stays hidden unless the caller sets
        // hasDepot.
        hasDepot = getIntent().getBooleanExtra("hasDepot", false);
        if (hasDepot) {
            btnWarehouseManager.setVisibility(View.VISIBLE);
        } else {
            btnWarehouseManager.setVisibility(View.GONE);
        }
        // Status 4 is set before the first requests; the success callbacks later set 0 and an
        // audit failure sets 3.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload repeats both requests with the current ids.
                presenter.getAuditTotal();
                presenter.getEquipmentTotal(ids);
            }
        });
        presenter.getAuditTotal();
        presenter.getEquipmentTotal(ids);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the one the tv_title click passes to SingleChoiceActivity. The
        // result's SingleChoiceBean supplies the new ids and the title text, and only the
        // equipment totals are reloaded, not the audit total.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            SingleChoiceBean bean = (SingleChoiceBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
            ids = bean.getId();
            tvTitle.setText(bean.getName());
            presenter.getEquipmentTotal(ids);
        }
    }

    /**
     * Each listed id is routed to onClick; an id without a matching case falls to default and does
     * nothing.
     */
    @OnClick({com.bradedex.housekeeper.R.id.tv_title, com.bradedex.housekeeper.R.id.btn_borrow, com.bradedex.housekeeper.R.id.ll_staff_borrow, com.bradedex.housekeeper.R.id.ll_staff_receiving, com.bradedex.housekeeper.R.id.ll_staff_use, com.bradedex.housekeeper.R.id.ll_staff_lost, R.id.btn_back, com.bradedex.housekeeper.R.id.ll_review, 2131296813})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case com.bradedex.housekeeper.R.id.tv_title:
                // Opens the chooser with request code 1001, whose result onActivityResult handles.
                SingleChoiceActivity.startActivity(StaffIndexActivity.this, 0, 1001, "1", 0);
                break;
            case com.bradedex.housekeeper.R.id.ll_review:
                startActivity(new Intent(StaffIndexActivity.this, StaffReviewActivity.class));
                break;
            case com.bradedex.housekeeper.R.id.ll_staff_borrow:
                // Each list screen gets its own applicationType: "0" for borrowed, "1" for
                // received, "6" for in use and "4" for scrapped, all filtered by the current ids.
                StaffEquipmentListActivity.openActivity(StaffIndexActivity.this, "借用设备", false,"0",ids);

                break;
            case com.bradedex.housekeeper.R.id.ll_staff_receiving:
                // Only the received list passes hasTab true, so only that screen gets the second
                // "耗材" tab.
                StaffEquipmentListActivity.openActivity(StaffIndexActivity.this,"领用设备",true,"1",ids);
                break;
            case com.bradedex.housekeeper.R.id.ll_staff_use://使用设备
                StaffEquipmentListActivity.openActivity(StaffIndexActivity.this, "使用设备", false,"6",ids);
                break;
            case com.bradedex.housekeeper.R.id.ll_staff_lost:
                StaffEquipmentListActivity.openActivity(StaffIndexActivity.this, "报废设备", false,"4",ids);
                break;
            case com.bradedex.housekeeper.R.id.btn_borrow:
                startActivity(new Intent(StaffIndexActivity.this, EquipmentBorrowActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes both totals with the current ids each time the screen comes back to the front,
        // for example after a borrow or review screen closes.
        presenter.getEquipmentTotal(ids);
        presenter.getAuditTotal();
    }

    private void setStatusBar() {
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.white, 1);
        // The placeholder view's height is set to the status bar height, which pushes the content
        // below the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        statusBarView.setLayoutParams(params);
    }

    @Override
    public void getAuditTotal(AuditTotalBean bean) {
        tvReviewNum.setText(bean.getData());
        loadingLayout.setStatus(0);
    }

    @Override
    public void getAuditTotalError() {
        // Only the audit request has an error callback here; it switches the loading layout to
        // status 3, and reload then retries both requests.
        loadingLayout.setStatus(3);
    }

    @Override
    public void getEquipmentTotal(StaffNumBean bean) {
        // Each count from the equipment total goes into its own row's TextView; whichever success
        // callback runs sets the loading layout to status 0.
        tvStaffBorrowNum.setText(bean.getData().getEquipmentBorrowCount());
        tvStaffReceivingNum.setText(bean.getData().getEquipmentRecipientsCount());
        tvStaffUseNum.setText(bean.getData().getEquipmentBeenUsedCount());
        tvStaffLostNum.setText(bean.getData().getEquipmentFailCount());
        loadingLayout.setStatus(0);
    }
}
