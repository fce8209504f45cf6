/*
 * Shows the list of patrol points in a four-column grid and reloads it from the presenter whenever
 * the paging, sort, ownership or category/level filters change. Each reload goes through
 * handleData, which resets to page one and builds the request from getParamMap; load-more asks for
 * the next page with the same parameters. Results come back through the contract callbacks:
 * getPointListSuccess replaces the list, loadMoreData appends, and both regroup points by status
 * 1, 2, 3 with blank padding so each group fills whole rows. In Bluetooth mode a broadcast
 * receiver is registered only between onResume and onPause. NFC intents and Bluetooth tag
 * broadcasts open DeviceLinkActivity with the scanned code. An EventBus event with value 1
 * triggers a reload.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.base.BaseNfcActivity;
import com.bradedex.housekeeper.patrol.adapter.PatrolPointAdapter;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.bean.LabelBean;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;
import com.bradedex.housekeeper.patrol.constract.PatrolPointContract;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.patrol.presenter.PatrolPointPresenter;
import com.bradedex.housekeeper.patrol.weight.PointFilterPopup;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.sbxj.view.PointMangeListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.utils.NetWorksUtils;
import www.bradedex.com.library.widget.ProgressDialog;

/**
 * 巡检点列表界面
 */

public class PatrolPointActivity extends BaseNfcActivity<PatrolPointContract.View, PatrolPointPresenter> implements PatrolPointContract.View {

    @BindView(R.id.v_all)
    View vALl;

    @BindView(R.id.v_mine)
    View vMine;

    @BindView(R.id.rv_points)
    RecyclerView rvPoints;

    @BindView(R.id.tv_lately_time)
    TextView tvLatelyTime;

    @BindView(R.id.iv_time_mark)
    ImageView ivTimeMark;

    @BindView(R.id.tv_patrol_num)
    TextView tvPatrolNum;

    @BindView(R.id.iv_num_mark)
    ImageView ivNumMark;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.iv_filter_mark)
    ImageView ivFilterMark;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.rl_time_layout)
    RelativeLayout rlTimeLayout;

    @BindView(R.id.rl_num_layout)
    RelativeLayout rlNumLayout;

    @BindView(R.id.rl_filter_layout)
    RelativeLayout rlFilterLayout;

    /**
     * Created in initView with mPatrolType and fed only padded, status-ordered lists from
     * getRightList.
     */
    private PatrolPointAdapter mPointAdapter;

    /**
     * Read from the "patrol_type" extra; "patrol_bluetooth" switches on the broadcast receiver,
     * and the value is also passed to the adapter and the search screen.
     */
    private String mPatrolType;
    /**
     * Holds only items returned by the server, never the blank padding items, so getRightList can
     * regroup it from scratch after every appended page.
     */
    private List<PointBean> mPointList;

    /**
     * Sent as sortByTime when mIsTimeSort is true; each click on the time header toggles it
     * between 2 (header unstyled) and 1 (header highlighted).
     */
    private int mTimeSort = 2;
    /**
     * Sent as sortByCounts when mIsTimeSort is false; toggles between 2 and 1 the same way as
     * mTimeSort.
     */
    private int mCountSort = 2;
    private boolean mIsTimeSort = true; //默认按照时间排序

    private String mCategoryId = ""; //分类id

    private String mDotLevelId = ""; //点位等级id

    public static final String categoryId = "categoryId";

    public static final String dotLevelId = "dotLevelId";

    public static final String sortByCounts = "sortByCounts";

    public static final String sortByTime = "sortByTime";

    /**
     * Request key for mIsAppoint, added to every request by getParamMap.
     */
    private static final String isAppoint = "isAppoint";

    private int mIsAppoint = 1; // 筛选条件：是否我的点位（1=全部，2=我的）

    private ProgressDialog dialog;
    private BroadcastReceiver nfcReceiver;

    /**
     * Cleared after the first disconnect dialog is shown, so later disconnect broadcasts are
     * ignored while this activity lives.
     */
    private Boolean isShowPatrolAddDialog = true;
    /**
     * Page size sent as page_size; a page with fewer items than this ends paging.
     */
    private static final int SIZE = 32;
    private int mPage = 1;

    /**
     * True from handleData until a success or error callback; onResume checks it so the load
     * started in initView is not requested a second time.
     */
    private boolean isRefresh = false;

    private PointFilterPopup pointFilterPopup;

    @Override
    public PatrolPointPresenter initPresenter() {
        return new PatrolPointPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.patrol_point_name));
        showBackwardView("", true);
        showForwardViewColor(Color.parseColor("#D71438"));
        showForwardView(getString(R.string.search), true);
        mPatrolType = getIntent().getStringExtra("patrol_type"); //点位类型
        //RecyclerView设置
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        // The adapter gets mPatrolType as well as the context.
        mPointAdapter = new PatrolPointAdapter(this, mPatrolType);
        rvPoints.setLayoutManager(manager);
        rvPoints.setAdapter(mPointAdapter);

        // Must run before the level and category requests below, because their success callbacks
        // push data straight into pointFilterPopup.
        initPopUp();

        loadingLayout.setStatus(4);
        // Starts the first page load; it sets isRefresh, which the onResume that follows initView
        // relies on.
        handleData();
        // Level and category filter options are requested only when online; when offline the popup
        // keeps no options.
        if (NetWorksUtils.isConnected(this)) {
            //获取点位等级列表
            presenter.getPointLevelList();
            //获取分类列表
            presenter.getFilterTypeList();
        }
        initListener();

        // Pairs with the unregister call in onDestroy; events arrive in onNeedRefresh.
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        // Only the reload view with id patrol_add opens PointMangeListActivity; other reload views
        // do nothing here.
        loadingLayout.setOnReloadListener(v -> {
            if (v.getId() == R.id.patrol_add) {
                Intent intent = new Intent(PatrolPointActivity.this, PointMangeListActivity.class);
                intent.putExtra("from_activity", "NewPatrolActivity");
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getPointListError steps it back if this
                // load fails.
                mPage++;
                presenter.getPointList(getParamMap(), 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page one with the current sort and filters.
                handleData();
            }
        });
    }


    /**
     * Every full reload goes through here: page one, isRefresh set, then the request; the response
     * lands in getPointListSuccess or getPointListError.
     */
    private void handleData() {
        mPage = 1;
        isRefresh = true;
        presenter.getPointList(getParamMap(), 3);
    }

    private Map<String, String> getParamMap() {
        // Starts from a copy of the user info map, so the keys added below stay out of the shared
        // map.
        Map<String, String> paramMap = new HashMap<>(ServiceGenerator.getUserInfoMap());
        // Only the active sort carries a value and the other key is sent empty; e.g. with count
        // sort active and mCountSort 1 the request has sortByTime "" and sortByCounts "1".
        if (mIsTimeSort) {
            paramMap.put(sortByTime, mTimeSort + "");
            paramMap.put(sortByCounts, "");
        } else {
            paramMap.put(sortByTime, "");
            paramMap.put(sortByCounts, mCountSort + "");
        }
        // Empty strings mean no category or level filter; multiple ids are comma-joined.
        paramMap.put(categoryId, mCategoryId);
        paramMap.put(dotLevelId, mDotLevelId);
        paramMap.put(isAppoint, mIsAppoint + "");
        //添加分页
        paramMap.put("page_no", mPage + "");
        paramMap.put("page_size", SIZE + "");
        return paramMap;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_point;
    }

    @Override
    protected void onBackward(View v) {
        // finish is called after the base handling, so pressing back always closes this screen.
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View view) {
        Intent intent = new Intent(PatrolPointActivity.this, PatrolPointSearchActivity.class);
        intent.putExtra("patrol_type", mPatrolType);
        startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only runs when the adapter exists and NFCUtil reports NFC usable; the tag code read from
        // the intent is forwarded as point_nfc_code with type "patrol_nfc".
        if (mNfcAdapter != null && NFCUtil.ifNFCUse(mNfcAdapter)) {
            String tagCode = NFCUtil.readNfcMsg(intent);
            Log.i("wjx", tagCode + "点位信息");
            Intent intent2 = new Intent(PatrolPointActivity.this, DeviceLinkActivity.class);
            intent2.putExtra("from_activity", "PatrolPointActivity");
            intent2.putExtra("patrol_type", "patrol_nfc");
            intent2.putExtra("point_nfc_code", tagCode);
            startActivity(intent2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload on resume is skipped while a load is already in flight, e.g. the one initView
        // starts; after returning from another screen isRefresh is false, so the list is fetched
        // again.
        if (!isRefresh){
            showLoading();
            handleData();
        }

        // A new receiver instance is registered on each resume and removed in onPause; both sides
        // use the same isBluetoothModel check, so they stay paired.
        if (isBluetoothModel()) {
            //注册广播接收者
            registerReceiver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isBluetoothModel()) {
            //解除广播接收者
            unregisterReceiver();
        }
    }

    /**
     * 是否是蓝牙点位模式
     */
    private boolean isBluetoothModel() {
        return "patrol_bluetooth".equals(mPatrolType);
    }

    @OnClick({R.id.rl_all, R.id.rl_mine, R.id.rl_time_layout, R.id.rl_num_layout, R.id.rl_filter_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching between all and mine flips the two indicator views and reloads with
            // mIsAppoint 1 or 2.
            case R.id.rl_all:
                mIsAppoint = 1;
                vALl.setVisibility(View.VISIBLE);
                vMine.setVisibility(View.INVISIBLE);
                handleData();
                break;
            case R.id.rl_mine:
                mIsAppoint = 2;
                vALl.setVisibility(View.INVISIBLE);
                vMine.setVisibility(View.VISIBLE);
                handleData();
                break;
            case R.id.rl_time_layout: {
                if (!NetWorksUtils.isConnected(this)) {
                    ToastUtil.toast(this, "离线状态下，无法筛选！");
                    return;
                }
                // The time and count sorts exclude each other: e.g. with count highlighted
                // (mCountSort 1), a time click sets mTimeSort to 1 and resets mCountSort to 2 with
                // its header unstyled; a second time click sets mTimeSort back to 2 and unstyles
                // it.
                mIsTimeSort = true;
                boolean checked = mTimeSort == 2;
                mTimeSort = checked ? 1 : 2;
                setCheckStyle(tvLatelyTime, ivTimeMark, checked);
                if (checked && mCountSort == 1) {
                    mCountSort = 2;
                    setCheckStyle(tvPatrolNum, ivNumMark, false);
                }
                showLoading();
                handleData();
                break;
            }
            case R.id.rl_num_layout: {
                if (!NetWorksUtils.isConnected(this)) {
                    ToastUtil.toast(this, "离线状态下，无法筛选！");
                    return;
                }
                // Mirror of the time branch: checking count sort resets an active time sort to 2
                // and unstyles its header.
                mIsTimeSort = false;
                boolean checked = mCountSort == 2;
                mCountSort = checked ? 1 : 2;
                setCheckStyle(tvPatrolNum, ivNumMark, checked);
                if (checked && mTimeSort == 1) {
                    mTimeSort = 2;
                    setCheckStyle(tvLatelyTime, ivTimeMark, false);
                }
                showLoading();
                handleData();
                break;
            }
            case R.id.rl_filter_layout: {
                if (!NetWorksUtils.isConnected(this)) {
                    ToastUtil.toast(this, "离线状态下，无法筛选！");
                    return;
                }
                // The filter header is highlighted while the popup opens; the popup's dismiss
                // listener then restyles it from the chosen filters.
                tvFilter.setTextColor(Color.parseColor("#D71438"));
                ivFilterMark.setBackgroundResource(R.mipmap.icon_health_bar_red);
                showFilterPop();
                break;
            }
            default:
                break;
        }
    }


    /**
     * checkView and checkOView take the highlight or the default color and icon together, so
     * header text and arrow always match.
     */
    private void setCheckStyle(TextView checkView, ImageView checkOView, boolean isChecked) {
        if (isChecked) {
            checkView.setTextColor(Color.parseColor("#D71438"));
            checkOView.setBackgroundResource(R.mipmap.icon_health_bar_red);
        } else {
            checkView.setTextColor(Color.parseColor("#333333"));
            checkOView.setBackgroundResource(R.mipmap.icon_report_triangle);
        }
    }


    private void initPopUp() {
        if (pointFilterPopup == null) {
            pointFilterPopup = new PointFilterPopup(this);
            // After the popup closes, the header stays highlighted only if a category or level
            // filter is set; the null checks guard against views not bound.
            pointFilterPopup.setOnDismissListener( () -> {
                if (tvFilter != null && ivFilterMark != null) {
                    boolean checked = !StringUtil.isEmpty(mCategoryId) || !StringUtil.isEmpty(mDotLevelId);
                    setCheckStyle(tvFilter, ivFilterMark, checked);
                }
            });
            pointFilterPopup.setClickListener(new PointFilterPopup.ClickListener() {
                @Override
                public void clickTypeMore(String type, String levelIds) {
                    Intent intent = new Intent(PatrolPointActivity.this, ChooseClassifyActivity.class);
                    intent.putExtra("select_mode", "multi_mode");
                    intent.putExtra("point_type_id", type);
                    // The level selection is saved now, because the classify screen's result in
                    // onActivityResult carries only categories and the reload there uses this
                    // stored level.
                    mDotLevelId = levelIds;
                    intent.putExtra("point_level_id_list", levelIds);
                    intent.putExtra("from_activity", "PatrolPointActivity");
                    // Request code 0x1517 is the only one onActivityResult handles.
                    PatrolPointActivity.this.startActivityForResult(intent, 0x1517);
                }

                @Override
                public void submitClick(String typeIds, String levelIds) {
                    // Submitting replaces both filters and reloads from page one behind the
                    // progress dialog.
                    mCategoryId = typeIds;
                    mDotLevelId = levelIds;
                    showLoading();
                    handleData();
                }
            });
        }
    }

    private void showFilterPop() {
        // Each click toggles the popup: open popups close, closed ones drop below the filter
        // header.
        if (pointFilterPopup == null) return;
        if (pointFilterPopup.isShowing()) {
            pointFilterPopup.dismiss();
        } else {
            pointFilterPopup.showAsDropDown(rlFilterLayout);
        }
    }
    // 广播接收者
    private class NfcReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            switch (Objects.requireNonNull(intent.getAction())) {
                case "www.bradedex.com.ble.info":
                    // 收到点位感应广播时，进入设备连接界面
                    Log.i("===>", "列表页收到感应");
                    // The tag's UID is forwarded as point_nfc_code with type "patrol_bluetooth";
                    // an empty UID only shows a toast.
                    String macCode = intent.getStringExtra("UID");
                    if (TextUtils.isEmpty(macCode)) {
                        ToastUtil.toast(PatrolPointActivity.this, "未读取到点位信息");
                        return;
                    }
                    Intent intentPatrol = new Intent(PatrolPointActivity.this, DeviceLinkActivity.class);
                    intentPatrol.putExtra("from_activity", "PatrolPointActivity");
                    intentPatrol.putExtra("patrol_type", "patrol_bluetooth");
                    intentPatrol.putExtra("point_nfc_code", macCode);
                    startActivity(intentPatrol);
                    break;
                case "www.bradedex.com.ble.link": // 蓝牙连接状态
                    // A missing LINK extra reads as -1 and is ignored; only 0 shows the dialog.
                    int state = intent.getIntExtra("LINK", -1);
                    if (state == 0) {
                        goShowPatrolDialog();
                    }
                    break;
            }
        }
    }

    /**
     * 显示设备连接断开提示，只显示一次
     */
    private void goShowPatrolDialog() {
        // Posted to the UI thread so the dialog is built there whatever thread delivers the
        // broadcast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShowPatrolAddDialog) {
                    new AlertDialog.Builder(PatrolPointActivity.this).setTitle("提示")
                            .setMessage("设备连接断开请重新连接")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming the dialog closes this activity, not just the
                                    // dialog.
                                    finish();
                                    dialog.dismiss();
                                }
                            }).show();
                    // After the first show the flag is false, so the dialog appears at most once.
                    isShowPatrolAddDialog = !isShowPatrolAddDialog;
                }
            }
        });
    }

    private void registerReceiver() {
        nfcReceiver = new NfcReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("www.bradedex.com.ble.info");
        filter.addAction("www.bradedex.com.ble.link");
        registerReceiver(nfcReceiver, filter);
    }

    private void unregisterReceiver() {
        unregisterReceiver(nfcReceiver);
    }

    @Override
    public void showLoading() {
        // One dialog instance is reused by every showLoading call.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 0x1517 is handled; cancelled results leave the filters
        // untouched.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0x1517: {
                        // The returned category ids update the popup's selection and become
                        // mCategoryId; a null list joins to "" and clears the category filter.
                        ArrayList<String> typeLists = data.getStringArrayListExtra("select_classify_list");
                        if (pointFilterPopup != null) {
                            pointFilterPopup.updateTypeSelectList(typeLists);
                        }
                        mCategoryId = listToStringWithComma(typeLists);
                        if (tvFilter != null && ivFilterMark != null) {
                            boolean checked = !StringUtil.isEmpty(mCategoryId) || !StringUtil.isEmpty(mDotLevelId);
                            setCheckStyle(tvFilter, ivFilterMark, checked);
                        }
                        // The list reloads without showLoading, so only the loading layout or
                        // refresh state shows progress.
                        handleData();
                        break;
                    }
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getPointListSuccess(List<PointBean> list) {
        // A success ends the refresh, clears isRefresh, and always replaces the list rather than
        // appending.
        refreshLayout.finishRefresh();
        isRefresh = false;
        hideLoading();
        if (ListUtils.isEmpty(list)) {
            // An empty result keeps an empty list, so a later loadMoreData can still append to it.
            mPointList = new ArrayList<>();
            loadingLayout.setStatus(5);
            return;
        }
        mPointList = list;
        loadingLayout.setStatus(0);
        //按状态 1 > 2 > 3 排列
        List<PointBean> showList = getRightList(mPointList);
        mPointAdapter.setPointData(showList);
        // A short page ends paging: with SIZE 32 a page of 20 sets no more data, a full page of 32
        // keeps load-more on.
        if (list.size() < SIZE) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void loadMoreData(List<PointBean> data) {
        // A null page only ends the load-more animation; the list and no-more-data state stay as
        // they were.
        if (data == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // New items go into the raw list, which getRightList then regroups whole, so padding
        // placed earlier never ends up inside a group.
        mPointList.addAll(data);
        mPointAdapter.setPointData(getRightList(mPointList));
        if (data.size() < SIZE) {
            refreshLayout.setNoMoreData(true);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * 按状态 1 > 2 > 3 排列，其他状态的点位不显示
     */
    private List<PointBean> getRightList(List<PointBean> list) {
        // e.g. statuses [2,1,1,3,5]: groups become [1,1], [2], [3], status 5 is dropped, and each
        // group is padded to 4, giving 12 cells with every status starting on a new row.
        List<PointBean> stateList1 = new ArrayList<>();
        List<PointBean> stateList2 = new ArrayList<>();
        List<PointBean> stateList3 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PointBean pointBean = list.get(i);
            switch (pointBean.getStatus()) {
                case 1:
                    stateList1.add(pointBean);
                    break;
                case 2:
                    stateList2.add(pointBean);
                    break;
                case 3:
                    stateList3.add(pointBean);
                    break;
                default:
                    break;
            }
        }
        setEmptyPoint(stateList1);
        setEmptyPoint(stateList2);
        setEmptyPoint(stateList3);
        // The merged result is stateList1 with groups 2 and 3 appended, so order is status 1, then
        // 2, then 3.
        stateList2.addAll(stateList3);
        stateList1.addAll(stateList2);
        return stateList1;
    }

    /**
     * 补全点位list，使每组数量为4的倍数
     */
    private void setEmptyPoint(List<PointBean> stateList1) {
        // Pads to the four grid columns: e.g. 6 items gives 6 % 4 = 2, so 2 blank PointBeans bring
        // it to 8; an empty group gets no padding.
        int size = stateList1.size();
        if (size == 0) return;
        int i = size % 4;
        if (i != 0) {
            for (int j = 0; j < 4 - i; j++) {
                stateList1.add(new PointBean());
            }
        }
    }

    @Override
    public void getPointListError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a failed load-more steps the page back, so the next load-more asks for the same
        // page again; a failed refresh stays on page 1.
        if (!isRefresh && mPage > 1) {
            mPage--;
        }
        isRefresh = false;
        hideLoading();
        // The error state and message are shown on the loading layout as well as in a toast.
        loadingLayout.setStatus(1);
        loadingLayout.setErrorText(msg);
        ToastUtil.toast(this, msg);
    }


    @Override
    public void onShowToast(String msg) {

    }

    @Override
    public void onShowToast(int loginOut) {

    }

    @Override
    public void getPointLevelSuccess(List<PointLevelBean> data) {
        List<LabelBean> levelFilters = new ArrayList<>();
        // Each level becomes an unselected LabelBean with its id and name; the popup replaces its
        // level options with these.
        for (PointLevelBean bean : data) {
            LabelBean labelBean = new LabelBean();
            labelBean.setId(bean.getId());
            labelBean.setTitle(bean.getDotLevelName());
            labelBean.setSelect(false);
            levelFilters.add(labelBean);
        }
        pointFilterPopup.setLevelFilters(levelFilters);
    }

    @Override
    public void getPointLevelError(String msg) {
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getFilterTypeSuccess(List<ClassifyBean> data) {
        List<LabelBean> typeFilters = new ArrayList<>();
        // Categories map to unselected LabelBeans the same way and replace the popup's type
        // options.
        for (ClassifyBean bean : data) {
            LabelBean labelBean = new LabelBean();
            labelBean.setId(bean.getId());
            labelBean.setTitle(bean.getCategoryName());
            labelBean.setSelect(false);
            typeFilters.add(labelBean);
        }
        pointFilterPopup.setTypeFilters(typeFilters);
    }

    @Override
    public void getFilterTypeError(String msg) {
        ToastUtil.toast(this, msg);
    }

    /**
     * 拼接字符串，","分隔
     */
    private String listToStringWithComma(List<String> items) {
        // e.g. ["a","b","c"] gives "a,b,c"; an empty or null list gives "".
        StringBuilder builder = new StringBuilder();
        if (items == null) return builder.toString();
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i));
            if (i != items.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 收到刷新事件（值为1）时重新加载点位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefresh(Integer isCommit) {
        // Integers other than 1 are ignored; 1 reloads page one behind the progress dialog.
        if (isCommit == 1) {
            showLoading();
            handleData();
        }
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity is torn down, and the EventBus
        // subscription ends after super.onDestroy.
        hideLoading();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
