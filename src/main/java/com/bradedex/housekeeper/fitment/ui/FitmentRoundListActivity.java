/*
 * Lists the buildings in the stored patrol snapshot from the "indoor_list" preferences, with their
 * planned and unpatrolled counts. A tapped building opens FitmentRoundDetailListActivity, and the
 * scan button starts a scan through FitmentRoundPersenter. onResume parses the snapshot again each
 * time, so counts change once the detail screen or a scan has updated it. The scan button loads
 * the user's patrol data from DecorationDBDao and passes it to presenter.checkPoint with request
 * code 110. onActivityResult reloads that data and gives the returned intent to
 * presenter.parseIntentResult.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.db.DecorationDBHelper;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;
import com.bradedex.housekeeper.fitment.bean.FitmentRoundListBean;
import com.bradedex.housekeeper.fitment.constract.FitmentRoundListConstract;
import com.bradedex.housekeeper.fitment.persenter.FitmentRoundPersenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.ui.widget.ProgressDialog;

import java.util.ArrayList;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class FitmentRoundListActivity extends BaseActivity<FitmentRoundListConstract.View, FitmentRoundPersenter> implements FitmentRoundListConstract.View {
    @BindView(R.id.tv_start_scan)
    AppCompatTextView tvStartScan;
    @BindView(R.id.tv_total_house)
    AppCompatTextView tvTotalHouse;
    @BindView(R.id.tv_no_round)
    AppCompatTextView tvNoRound;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.common_loading_fail_layout)
    View common_loading_fail_layout;
    private ProgressDialog dialog;
    /**
     * Last value from the getUnKnowData callback, requested again on every onResume.
     */
    private PartoIndexBean scanListBeans;
    private AllIndoorPatrolListBean allIndoorPatrolListBean;

    private static final String ALL_INDOOR_PATROL_LIST = "all_indoor_patrol_list";
    private BaseQuickAdapter<AllIndoorPatrolListBean.ListsBean, BaseViewHolder> adapter;

    @Override
    public FitmentRoundPersenter initPresenter() {
        return new FitmentRoundPersenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_round;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FitmentRoundDetailListActivity reads the same file and key, and the index sent on a row
        // tap points into this snapshot.
        SharedPreferences indoor_list = getSharedPreferences("indoor_list", Context.MODE_PRIVATE);
        String json = indoor_list.getString(ALL_INDOOR_PATROL_LIST, "");
        Gson gson = new Gson();
        allIndoorPatrolListBean = gson.fromJson(json, new TypeToken<AllIndoorPatrolListBean>() {
        }.getType());
        // A missing or empty snapshot shows the failure layout and hides the list and the scan
        // button.
        if (allIndoorPatrolListBean != null && allIndoorPatrolListBean.getLists().size() > 0) {
            common_loading_fail_layout.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            tvStartScan.setVisibility(View.VISIBLE);
            // Header totals come from the top-level bean, while each row shows its own building's
            // counts from its ListsBean.
            tvTotalHouse.setText("总户数：" + allIndoorPatrolListBean.getPlanNum());
            tvNoRound.setText("未巡：" + allIndoorPatrolListBean.getUnPortalNum());
            // The bean's list goes to the adapter unchanged, so adapter positions equal indexes in
            // getLists(), which the detail screen relies on.
            adapter.setNewData(allIndoorPatrolListBean.getLists());
        } else {
            common_loading_fail_layout.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            tvStartScan.setVisibility(View.GONE);
        }
        // Requested on every resume, whether or not the snapshot parsed.
        presenter.getUnKnowData();
    }

    @Override
    protected void initView() {
        setTitle("装修巡检");
        showBackwardView(true);
        adapter = new BaseQuickAdapter<AllIndoorPatrolListBean.ListsBean, BaseViewHolder>(R.layout.item_fitment_round_list_layout, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, AllIndoorPatrolListBean.ListsBean item) {
                // The row's R.id.ll child reports clicks. It has the same id as the activity's ll
                // field but is a separate view inside each row.
                holder.addOnClickListener(R.id.ll);
                holder.setText(R.id.tv_dong, item.getName());
                holder.setText(R.id.tv_total_house, item.getPlanNum());
                holder.setText(R.id.tv_no_round, item.getUnPortalNum());
                // The check is on text, so only exactly "0" counts as complete; null or any other
                // text shows 未完成.
                if (TextUtils.equals(item.getUnPortalNum(), "0")) {
                    holder.setText(R.id.tv_round_status, "已完成");
                    holder.setTextColor(R.id.tv_round_status, ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    holder.setText(R.id.tv_round_status, "未完成");
                    holder.setTextColor(R.id.tv_round_status, ContextCompat.getColor(mContext, R.color.color_333333));
                }
            }
        };
        // Tapping the third building sends index 2, and the detail screen then shows
        // getLists().get(2) from the snapshot it reads on its own resume.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (R.id.ll == view.getId()) {
                AllIndoorPatrolListBean.ListsBean item = adapter.getItem(i);
                Intent intent = new Intent(FitmentRoundListActivity.this, FitmentRoundDetailListActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("index", i);
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void getDataNext(FitmentRoundListBean fitmentRoundListBean) {

    }

    @Override
    public void getDataError(String errorMessage) {
        // Presenter errors appear as a toast here, while the detail screen's getDataError does
        // nothing.
        ToastUtil.singleToast(this, errorMessage);
    }

    @Override
    public void getUnKnowData(PartoIndexBean partoIndexBean) {
        scanListBeans = partoIndexBean;
    }

    @Override
    public void getPartolIndexNext(PartoIndexBean partoIndexBean) {

    }

    @Override
    public void getPartolIndexError(String errorMessage) {

    }

    @Override
    public void showLoading() {
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void onShowToast(String msg) {
        super.onShowToast(msg);
    }

    @OnClick(R.id.tv_start_scan)
    public void onViewClicked() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            return;
        }
        DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
        PartoIndexBean partoIndexBean = decorationDBDao.findParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
        partoIndexBean.setPartolList(decorationDBDao.findAllParList(userInfo.getLeftOrgId(), userInfo.getUserId()));
        // Sends 1 as the first argument, row position 0 and an empty id and point id, with request
        // code 110, which onActivityResult checks for.
        presenter.checkPoint(1, 0, "", "", partoIndexBean, this, 110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 110 are handled.
        if (resultCode == RESULT_OK && requestCode == 110) {
            //扫码回调
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
            if (userInfo == null)
                return;
            DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
            PartoIndexBean partoIndexBean = decorationDBDao.findParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
            partoIndexBean.setPartolList(decorationDBDao.findAllParList(userInfo.getLeftOrgId(), userInfo.getUserId()));
            presenter.parseIntentResult(this, data, partoIndexBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the decoration DB helper, which FitmentRoundDetailListActivity also closes in its
        // own onDestroy.
        DecorationDBHelper.getDBSqlHelper().closeDB();
    }
}
