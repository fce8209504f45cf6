/*
 * Shows the patrol rows of one building, taken from the patrol list JSON stored under the
 * "indoor_list" preferences, and starts point checks and scans through FitmentRoundPersenter.
 * initView reads the building's index and title from the intent and builds the adapter. onResume
 * then parses the stored JSON again each time the screen comes back, so changes written while a
 * scan screen was open are shown. Row buttons and the scan button both load the user's patrol
 * index and patrol rows from DecorationDBDao and hand them to presenter.checkPoint with
 * REQUEST_CODE. onActivityResult reloads the same data and passes the returned intent to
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
import com.bradedex.housekeeper.saas.report.ui.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class FitmentRoundDetailListActivity extends BaseActivity<FitmentRoundListConstract.View, FitmentRoundPersenter> implements FitmentRoundListConstract.View {
    @BindView(R.id.tv_total_house)
    AppCompatTextView tvTotalHouse;
    @BindView(R.id.tv_no_round)
    AppCompatTextView tvNoRound;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_start_scan)
    AppCompatTextView tvStartScan;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Position of this building within getLists() of the stored bean, as sent by
     * FitmentRoundListActivity. It is only right while the stored list keeps the order it had when
     * that screen drew its rows, and it defaults to 0 when the extra is missing.
     */
    private int index;
    @BindView(R.id.common_loading_fail_layout)
    View common_loading_fail_layout;
    private ProgressDialog dialog;
    /**
     * Last value delivered by the presenter's getUnKnowData callback, requested again on every
     * onResume.
     */
    private PartoIndexBean scanListBeans;
    private AllIndoorPatrolListBean allIndoorPatrolListBean;
    /**
     * Rows of the selected building in stored order. The adapter holds a reordered copy, so
     * adapter positions do not index into this list.
     */
    private List<AllIndoorPatrolListBean.ListsBean.PartolListBean> partolListBeanList;

    private static final String ALL_INDOOR_PATROL_LIST = "all_indoor_patrol_list";
    private AllIndoorPatrolListBean.ListsBean listsBean;
    private BaseQuickAdapter<AllIndoorPatrolListBean.ListsBean.PartolListBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Adapter position of the last tapped start button. It starts at 0 and is also sent by the
     * scan button, so a scan carries whichever row was tapped last, or 0 if none was.
     */
    private int clickPosition;
    /**
     * Shared by both checkPoint calls; onActivityResult ignores results that carry any other code.
     */
    private final int REQUEST_CODE = 100;

    @Override
    public FitmentRoundPersenter initPresenter() {
        return new FitmentRoundPersenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_round_detail_list_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FitmentRoundListActivity reads the same file and key, so both screens show one stored
        // snapshot.
        SharedPreferences indoor_list = getSharedPreferences("indoor_list", Context.MODE_PRIVATE);
        String json = indoor_list.getString(ALL_INDOOR_PATROL_LIST, "");
        Gson gson = new Gson();
        allIndoorPatrolListBean = gson.fromJson(json, new TypeToken<AllIndoorPatrolListBean>() {
        }.getType());
        // If nothing parses or there are no buildings, no view is touched, so the screen keeps
        // whatever it showed before, or its layout defaults on first run.
        if (allIndoorPatrolListBean != null && allIndoorPatrolListBean.getLists().size() > 0) {
            listsBean = allIndoorPatrolListBean.getLists().get(index);
            partolListBeanList = listsBean.getPartolList();
            tvTotalHouse.setText("总户数：" + listsBean.getPlanNum());
            tvNoRound.setText("未巡：" + listsBean.getUnPortalNum());
            if (partolListBeanList != null && partolListBeanList.size() > 0) {
                common_loading_fail_layout.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvStartScan.setVisibility(View.VISIBLE);

                // pending items first, then the rest
                List<AllIndoorPatrolListBean.ListsBean.PartolListBean> newList = new ArrayList<>();
                // Two passes keep the stored order inside each group: rows A (done), B (待巡检), C
                // (done), D (待巡检) become B, D, A, C.
                for (AllIndoorPatrolListBean.ListsBean.PartolListBean partolListBean : partolListBeanList) {
                    if (TextUtils.equals(partolListBean.getResult(), "待巡检")) {
                        newList.add(partolListBean);
                    }
                }
                for (AllIndoorPatrolListBean.ListsBean.PartolListBean partolListBean : partolListBeanList) {
                    if (!TextUtils.equals(partolListBean.getResult(), "待巡检")) {
                        newList.add(partolListBean);
                    }
                }
                // From here on, adapter positions refer to newList, not to partolListBeanList.
                baseQuickAdapter.setNewData(newList);
            } else {
                // A building with no rows shows the failure layout and hides the list header and
                // the scan button.
                common_loading_fail_layout.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                tvStartScan.setVisibility(View.GONE);
            }
        }
        // Runs on every resume, whether or not the stored list parsed; the answer arrives in
        // getUnKnowData.
        presenter.getUnKnowData();
    }

    @Override
    protected void initView() {
        // Without an intent, the title, index and adapter are all left unset.
        if (getIntent() == null) {
            return;
        }
        setTitle(getIntent().getStringExtra("name"));
        index = getIntent().getIntExtra("index", 0);
        showBackwardView(true);
        // Starts with no rows; onResume fills them.
        baseQuickAdapter = new BaseQuickAdapter<AllIndoorPatrolListBean.ListsBean.PartolListBean, BaseViewHolder>(R.layout.item_building_list_layout, new ArrayList()) {

            @Override
            protected void convert(BaseViewHolder holder, AllIndoorPatrolListBean.ListsBean.PartolListBean item) {
                // Only the start-round button reports child clicks, so tapping elsewhere on a row
                // does nothing here.
                holder.addOnClickListener(R.id.tv_start_round);
                holder.setText(R.id.tv_house_num, item.getHouseNo());
                holder.setText(R.id.tv_round_time, item.getEndTime());
                holder.setText(R.id.tv_point_num, item.getPointId());

                // Any status other than "1", null included, shows as passed in dark grey.
                if (TextUtils.equals(item.getStatus(), "1")) {
                    holder.setText(R.id.tv_illegal_status, "违章");
                    holder.setTextColor(R.id.tv_illegal_status, ContextCompat.getColor(mContext, R.color.button_red));
                } else {
                    holder.setText(R.id.tv_illegal_status, "合格");
                    holder.setTextColor(R.id.tv_illegal_status, ContextCompat.getColor(mContext, R.color.color_333333));
                }

                if (TextUtils.equals(item.getResult(), "待巡检")) {
                    // setGone(true) hides the start button on pending rows, so the button only
                    // appears on rows whose result is not "待巡检".
                    holder.setGone(R.id.tv_start_round, true);
                    holder.setText(R.id.tv_round_status, "待巡检");
                    holder.setTextColor(R.id.tv_round_status, ContextCompat.getColor(mContext, R.color.button_red));
                } else {
                    holder.setGone(R.id.tv_start_round, false);
                    holder.setText(R.id.tv_round_status, "已巡检");
                    holder.setTextColor(R.id.tv_round_status, ContextCompat.getColor(mContext, R.color.color_999999));
                }
                holder.setText(R.id.tv_person, item.getPersonName());

            }
        };
        // The position belongs to the reordered list, which is why id and point id are read from
        // getData() rather than from partolListBeanList.
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (R.id.tv_start_round == id) {
                clickPosition = position;
                UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
                if (userInfo == null) {
                    return;
                }
                DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
                // Loads the current user's patrol index and all patrol rows from the local DB,
                // keyed by left org id and user id, and attaches the rows to the index before
                // handing it over.
                PartoIndexBean partoIndexBean = decorationDBDao.findParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
                partoIndexBean.setPartolList(decorationDBDao.findAllParList(userInfo.getLeftOrgId(), userInfo.getUserId()));
                // The first argument is 0 here and 1 for the scan button. Passing this activity
                // and REQUEST_CODE routes any result back to onActivityResult.
                presenter.checkPoint(0, clickPosition, baseQuickAdapter.getData().get(position).getId(), baseQuickAdapter.getData().get(position).getPointId(), partoIndexBean, this, REQUEST_CODE);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(baseQuickAdapter);

    }


    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void getDataNext(FitmentRoundListBean fitmentRoundListBean) {

    }

    @Override
    public void getDataError(String errorMessage) {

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
        // A new dialog is made on each call, and hideLoading dismisses only the most recent one.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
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
        // The scan path sends an empty id and point id together with clickPosition from the last
        // row tap.
        presenter.checkPoint(1, clickPosition, "", "", partoIndexBean, this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for REQUEST_CODE are handled. onResume still re-reads the
        // preferences after any return.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            //扫码回调
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
            if (userInfo == null)
                return;
            DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
            // The DB data is read again after the return rather than reused from before the scan,
            // so parseIntentResult sees rows as they stand now.
            PartoIndexBean partoIndexBean = decorationDBDao.findParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
            partoIndexBean.setPartolList(decorationDBDao.findAllParList(userInfo.getLeftOrgId(), userInfo.getUserId()));
            presenter.parseIntentResult(this, data, partoIndexBean);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the decoration DB helper; FitmentRoundListActivity does the same in its own
        // onDestroy.
        DecorationDBHelper.getDBSqlHelper().closeDB();
    }
}
