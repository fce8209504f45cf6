/*
 * Shows the depot home screen: a review count, six equipment counts and entries into the list,
 * review, chooser and storage screens. Both counts are requested from DepotIndexPresenter in
 * initView and again on every onResume, and the presenter answers through getAuditTotal,
 * getEquipmentTotal or getAuditTotalError. The field ids holds the current selection made in
 * SingleChoiceActivity. It scopes the equipment counts, and onClick passes it to each list screen.
 * Every success callback sets the loading layout to status 0, so the screen leaves its loading
 * state after whichever answer comes first.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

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
import com.bradedex.housekeeper.zwmf.bean.DepotNumBean;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;
import com.bradedex.housekeeper.zwmf.contract.DepotIndexContract;
import com.bradedex.housekeeper.zwmf.presenter.DepotIndexPresenter;
import com.bradedex.housekeeper.zwmf.ui.SingleChoiceActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.EquipmentStorageActivity;
import com.luck.picture.lib.tools.ScreenUtils;

public class DepotIndexActivity extends BaseActivity<DepotIndexContract.DataView, DepotIndexPresenter> implements DepotIndexContract.DataView {

    @BindView(com.bradedex.housekeeper.R.id.status_bar_view)
    View statusBarView;
    @BindView(com.bradedex.housekeeper.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.bradedex.housekeeper.R.id.img_xiala)
    ImageView imgXiala;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(com.bradedex.housekeeper.R.id.button_forward1)
    ImageView buttonForward1;
    @BindView(com.bradedex.housekeeper.R.id.layout_title_bar_line)
    TextView layoutTitleBarLine;
    @BindView(com.bradedex.housekeeper.R.id.tv_review_num)
    TextView tvReviewNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_review)
    LinearLayout llReview;

    @BindView(com.bradedex.housekeeper.R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_stock)
    RelativeLayout llStock;

    @BindView(com.bradedex.housekeeper.R.id.tv_depot_borrow_num)
    TextView tvDepotBorrowNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_depot_borrow)
    RelativeLayout llDepotBorrow;

    @BindView(com.bradedex.housekeeper.R.id.tv_depot_receiving_num)
    TextView tvDepotReceivingNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_depot_receiving)
    RelativeLayout llDepotReceiving;

    @BindView(com.bradedex.housekeeper.R.id.tv_depot_use_num)
    TextView tvDepotUseNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_depot_use)
    RelativeLayout llDepotUse;

    @BindView(com.bradedex.housekeeper.R.id.tv_depot_lost_num)
    TextView tvDepotLostNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_depot_lost)
    RelativeLayout llDepotLost;

    @BindView(com.bradedex.housekeeper.R.id.tv_depot_delete_num)
    TextView tvDepotDeleteNum;
    @BindView(com.bradedex.housekeeper.R.id.ll_depot_delete)
    RelativeLayout llDepotDelete;

    @BindView(com.bradedex.housekeeper.R.id.ll_depot)
    LinearLayout llDepot;

    @BindView(com.bradedex.housekeeper.R.id.btn_warehousing)
    TextView btnWarehousing;

    @BindView(com.bradedex.housekeeper.R.id.rl_staff_and_depot)
    RelativeLayout rlStaffAndDepot;

    @BindView(com.bradedex.housekeeper.R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Starts empty, which is the value used for the first count request. After an OK result it
     * holds the id of the item picked in SingleChoiceActivity, and it is passed to
     * getEquipmentTotal and to every DepotEquipmentListActivity, so counts and lists stay tied to
     * the same selection.
     */
    private String ids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler. Until this runs those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return com.bradedex.housekeeper.R.layout.activity_depot_index;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so counts changed in a list, review
        // or storage screen show on return. The equipment counts use whatever ids holds at that
        // moment.
        presenter.getEquipmentTotal(ids);
        presenter.getAuditTotal();
    }

    @Override
    @OnClick({com.bradedex.housekeeper.R.id.tv_title, R.id.btn_back, com.bradedex.housekeeper.R.id.ll_review,
            com.bradedex.housekeeper.R.id.ll_stock, com.bradedex.housekeeper.R.id.ll_depot_borrow,
            com.bradedex.housekeeper.R.id.ll_depot_use, com.bradedex.housekeeper.R.id.ll_depot_lost,
            com.bradedex.housekeeper.R.id.ll_depot_receiving, com.bradedex.housekeeper.R.id.ll_depot_delete,
            com.bradedex.housekeeper.R.id.btn_warehousing})
    public void onClick(View view) {
        // Only the list cases set title and type. type goes out as a string, so tapping
        // ll_depot_lost sends "4". The codes sent are 0, 1, 2, 3, 4 and 6; 5 is never sent from
        // here. The third argument is true for stock, receiving and delete, and false for borrow,
        // use and lost.
        String title = "";
        int type = 0;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case com.bradedex.housekeeper.R.id.tv_title:
                // Opens the chooser with request code 1001, the only code onActivityResult acts
                // on.
                SingleChoiceActivity.startActivity(DepotIndexActivity.this, 0, 1001, "0", 0);
                break;
            case com.bradedex.housekeeper.R.id.ll_review:
                startActivity(new Intent(DepotIndexActivity.this, DepotReviewActivity.class));
                break;
            case com.bradedex.housekeeper.R.id.ll_stock:
                title = "库存设备";
                type = 0;
                // Passes both the selection id and the title text currently shown, so the list
                // screen gets the same scope and name the counts were built from.
                DepotEquipmentListActivity.openActivity(DepotIndexActivity.this, title, true, String.valueOf(type), ids, tvTitle.getText().toString());

                break;
            case com.bradedex.housekeeper.R.id.ll_depot_borrow:
                title = "已借用设备";
                type = 1;
                DepotEquipmentListActivity.openActivity(DepotIndexActivity.this, title, false, String.valueOf(type), ids, tvTitle.getText().toString());

                break;
            case com.bradedex.housekeeper.R.id.ll_depot_receiving:
                title = "已领用设备";
                type = 2;
                DepotEquipmentListActivity.openActivity(DepotIndexActivity.this, title, true, String.valueOf(type), ids, tvTitle.getText().toString());

                break;
            case com.bradedex.housekeeper.R.id.ll_depot_use:
                title = "已使用设备";
                type = 3;
                DepotEquipmentListActivity.openActivity(DepotIndexActivity.this, title, false, String.valueOf(type), ids, tvTitle.getText().toString());

                break;
            case com.bradedex.housekeeper.R.id.ll_depot_lost:
                title = "遗失/报废设备";
                type = 4;
                DepotEquipmentListActivity.openActivity(DepotIndexActivity.this, title, false, String.valueOf(type), ids, tvTitle.getText().toString());

                break;
            case com.bradedex.housekeeper.R.id.ll_depot_delete:
                title = "删除/退库设备";
                type = 6;
                DepotEquipmentListActivity.openActivity(DepotIndexActivity.this, title, true, String.valueOf(type), ids, tvTitle.getText().toString());

                break;
            case com.bradedex.housekeeper.R.id.btn_warehousing:
                startActivity(new Intent(DepotIndexActivity.this, EquipmentStorageActivity.class));
                break;
        }
    }


    @Override
    public DepotIndexPresenter initPresenter() {
        return new DepotIndexPresenter(this);
    }

    @Override
    protected void initView() {
        // The layout starts at status 4. The reload listener only asks for the audit total again;
        // the equipment counts are fetched again on the next onResume.
        loadingLayout.setStatus(4);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getAuditTotal();
            }
        });
        setStatusBar();

        // Both requests are also sent in onResume.
        presenter.getAuditTotal();
        presenter.getEquipmentTotal(ids);
    }


    /**
     * Paints the status bar white. It then sets statusBarView to the status bar's height as a
     * full-width LinearLayout child, so the content below starts under the bar instead of behind
     * it.
     */
    private void setStatusBar() {
        //设置状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.white, 1);

        //显示一个和状态栏高度一样的view,修改高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this));
        statusBarView.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are ignored. On a pick, ids and the title are
        // replaced together before the counts are fetched again, so the header and the numbers
        // always describe the same item.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            SingleChoiceBean bean = (SingleChoiceBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
            ids = bean.getId();
            tvTitle.setText(bean.getName());
            presenter.getEquipmentTotal(ids);
        }
    }

    @Override
    public void getAuditTotalError() {
        // Status 3 is set only on an audit failure. From that state the reload listener can send
        // the audit request again.
        loadingLayout.setStatus(3);
    }

    @Override
    public void getAuditTotal(AuditTotalBean bean) {
        // bean.getData() goes straight into the TextView as the review count. Setting status 0
        // here ends loading even if the equipment counts have not come back yet.
        tvReviewNum.setText(bean.getData());
        loadingLayout.setStatus(0);
    }

    @Override
    public void getEquipmentTotal(DepotNumBean bean) {
        tvStockNum.setText(bean.getData().getEquipmentRepertoryCount());
        tvDepotBorrowNum.setText(bean.getData().getEquipmentBorrowCount());
        tvDepotReceivingNum.setText(bean.getData().getEquipmentRecipientsCount());
        tvDepotUseNum.setText(bean.getData().getEquipmentBeenUsedCount());
        tvDepotLostNum.setText(bean.getData().getEquipmentFailCount());
        tvDepotDeleteNum.setText(bean.getData().getEquipmentDeleteCount());
        //adminRole
        if (bean.getData().getAdminRole() == 0) {
            btnWarehousing.setVisibility(View.VISIBLE);
        } else {
            btnWarehousing.setVisibility(View.GONE);
        }
        loadingLayout.setStatus(0);

    }

}
