/*
 * Shows the signed-in user's development projects as a paged list, with three filter tabs, a
 * keyword search, pull-to-refresh, load-more and a header showing a count and an amount. Every
 * list request is built by getData from the shared fields dataType, stateId, parameter and
 * pageNum, so each handler first adjusts those fields and then calls getData. The presenter
 * answers through selectProjectByPar, which replaces the list when pageNum is 1 and appends
 * otherwise. The invoke flag decides whether onResume reloads the list: it is set when a child
 * screen is opened, and onActivityResult clears it on an OK result for request 100. The status tab
 * needs two clicks: the first switches to it, the second fetches the state list and shows a
 * StatusPopup whose stateClick callback narrows the list.
 */
package com.bradedex.housekeeper.development.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.adapter.DevelopmentHomeAdapter;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.entity.SubmitListEntity;
import com.bradedex.housekeeper.development.iview.DevelopmentHomeView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.DevelopmentHomePresenter;
import com.bradedex.housekeeper.development.weight.LayoutGravity;
import com.bradedex.housekeeper.development.weight.StatusPopup;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 项目拓展的首页
 */
public class DevelopmentHomeActivity extends BaseActivity<DevelopmentHomeView, DevelopmentHomePresenter> implements DevelopmentHomeView, StatusPopup.StateCallback {

    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_all)
    AppCompatTextView tvAll;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.tv_un_commit)
    AppCompatTextView tvUnCommit;
    @BindView(R.id.un_commit_view)
    View unCommitView;
    @BindView(R.id.tv_sort_name)
    AppCompatTextView tvSortName;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;           //加号的点击事件
    @BindView(R.id.sort_view)
    View sortView;
    @BindView(R.id.ll_project_setting)
    LinearLayout llProjectSetting;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;                        //刷新layout

    /**
     * Selected filter tab. getData maps it to the making and projectType request values, so it
     * must be set before the first getData, which initView does.
     */
    private DataType dataType;                                    //三个类型

    private String projectType = "";                              //项目的类型
    private String parameter = "";                                //查询的参数
    private String stateId = "";                                  //项目的状态
    /**
     * Derived from dataType inside getData on every call, so assigning it anywhere else has no
     * effect on the request.
     */
    private String making = "";

    private final int pageSize = 10;

    /**
     * 1-based page for the next request. Every filter, search or refresh change resets it to 1, so
     * the response replaces the list instead of being appended.
     */
    private int pageNum = 1;

    private DevelopmentHomeAdapter adapter;
    /**
     * Holds the total record count from the last response's page info. The load-more check
     * compares it against pageNum * pageSize.
     */
    private int totalPage = 0;

    /**
     * True once the status tab is already active, so a further click on it opens the state popup
     * instead of reloading. changeView clears it.
     */
    private boolean isSort = false;

    private LoginInfo loginInfo;               //登录的信息

    private UserInfo userInfo;

    /**
     * When true, onResume skips the list reload because a child screen was opened. In that case
     * onActivityResult reloads on an OK result instead.
     */
    private boolean invoke = false;

    /**
     * Starts this screen with the given type extra. Type 2 makes initView decrement the stored
     * push count.
     */
    public static void invoke(Context context, int type) {
        Intent intent = new Intent(context, DevelopmentHomeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //网络请求
    private void getData() {
        // Page size and number are sent as strings, like every other value, because the whole map
        // is turned into request bodies by generateRequestBody.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("stateId", stateId);
        map.put("parameter", parameter);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));

        // ALL sends making and projectType both empty, UN_COMMIT sends projectType 未提交, and SORT
        // sends making set to making. stateId is sent as it is, so it only narrows the list after
        // stateClick has set it.
        switch (dataType) {
            case ALL:
                making = "";
                projectType = "";
                break;
            case UN_COMMIT:
                making = "";
                projectType = "未提交";
                break;
            case SORT:
                making = "making";
                projectType = "";
                break;
        }
        map.put("making", making);
        map.put("projectType", projectType);

        Map<String, RequestBody> data = generateRequestBody(map);
        presenter.selectProjectByPar(data);
    }

    //提交  项目信息
    private void submitItem(ProjectByParEntity entity) {
        // Builds the submit request from one list row. The header fields go in as plain strings,
        // and the row's type entries are copied into SubmitListEntity objects and sent as one JSON
        // string under list.
        List<SubmitListEntity> list = new ArrayList<>();        //集合
        Map<String, String> map = new HashMap<>();              //上送后台的 数据
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("createName", String.valueOf(loginInfo.getName()));
        map.put("projectDeveplomentName", entity.getProjectDeveplomentName());
        map.put("keyName", entity.getKeyName());
        map.put("keyPhone", entity.getKeyPhone());
        map.put("id", entity.getId());

        for (ProjectByParEntity.PrjectTypeInfoListBean listBean : entity.getPrjectTypeInfoList()) {
            SubmitListEntity itemList = new SubmitListEntity();
            itemList.setIsUse(listBean.getIsUse());
            // Area and fee go through String.valueOf, so the server receives their Java string
            // form.
            itemList.setCoveredArea(String.valueOf(listBean.getCoveredArea()));
            itemList.setProjectTypeId(listBean.getProjectTypeId());
            itemList.setPropertyFee(String.valueOf(listBean.getPropertyFee()));
            itemList.setId(listBean.getId());

            list.add(itemList);
        }
        map.put("list", new Gson().toJson(list));
        // The org code and name come from the stored UserInfo, not from the row.
        map.put("orgCode", userInfo.getLeftOrgId());
        map.put("projectName", userInfo.getLeftOrgName());

        Map<String, RequestBody> data = generateRequestBody(map);
        // On success the presenter calls submitProject, which reloads from page 1.
        presenter.submitProject(data);
    }

    /**
     * Puts the status tab label back to its default whenever the state filter is cleared, so the
     * label does not show a state that stateId no longer carries.
     */
    private void reset() {
        tvSortName.setText("推介中");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_development_home;
    }

    @Override
    public DevelopmentHomePresenter initPresenter() {
        return new DevelopmentHomePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_reback_white);
        setTitleBarBgColor(R.color.them_jk_red);
        setTitle("项目拓展");
        showForwardView("完成记录", true);
        setTitleColor(ContextCompat.getColor(this, R.color.white));
        showForwardViewColor(ContextCompat.getColor(this, R.color.white));
        hindTitleLine();

        // Must run before any request, since getData and onResume read the user id from loginInfo.
        // The value is parsed from the JSON stored under workBench.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        userInfo = CommonlyUtils.getUserInfo(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Pull-to-refresh keeps the current tab and search keyword but drops the chosen state and
        // its label, then loads page 1. The spinner is stopped in selectProjectByPar.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            stateId = "";
            reset();
            getData();
        });

        //设置初始的参数
        dataType = DataType.ALL;
        pageNum = 1;
        projectType = "";
        parameter = "";
        stateId = "";
        making = "";

        //消息推送的 点击 跳转 的标记
        if (getIntent().getIntExtra("type", 0) == 2) {
            int count = SharedPreferencesUtils.getProjectPushCount(this);
            if (count > 0) {
                count--;
                SharedPreferencesUtils.setProjectPushCount(this, count);
            }
        }

        //设置适配器
        adapter = new DevelopmentHomeAdapter(new ArrayList<>());
        // The submit button posts the row directly. The row body opens the detail screen and the
        // edit button opens the editor; both are started for request 100 and set invoke, so
        // onResume does not reload in between.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_submit:
                    submitItem((ProjectByParEntity) this.adapter.getData().get(position));
                    break;
                case R.id.ll:
                    Intent intent = new Intent(this, ProjectDetailActivity.class);
                    intent.putExtra("projectId", ((ProjectByParEntity) this.adapter.getData().get(position)).getId());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 100);
                    this.invoke = true;
                    break;
                case R.id.tv_edit:
                    Intent intent_01 = new Intent(this, EditReferralInformationActivity.class);
                    intent_01.putExtra("data", (Serializable) this.adapter.getData().get(position));
                    startActivityForResult(intent_01, 100);
                    this.invoke = true;
                    break;
            }
        });

        // After a 500 ms delay, stops paging once the loaded pages cover the total, otherwise
        // requests the next page. With 23 records, pageNum 1 gives 10 < 23 so page 2 loads, 20 <
        // 23 loads page 3, and 30 >= 23 ends loading.
        adapter.setOnLoadMoreListener(() ->
                rv.postDelayed(() -> {
                    if ((pageNum * pageSize) >= totalPage) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                        getData(); //网络请求
                    }
                }, 500), rv);
        adapter.disableLoadMoreIfNotFullPage();

        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(adapter);

        //搜索框清空时重新加载列表
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload, with the keyword cleared. Typed text
                // waits for the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    parameter = "";
                    pageNum = 1;
                    getData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header figures are refreshed on every resume, even when the list reload is skipped.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        Map<String, RequestBody> data = generateRequestBody(map);
        presenter.getTitleSuccess(data);

        if (invoke) {
            invoke = false;
            return;
        } else {
            getData();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    //完成记录  的点击跳转事件
    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        ActivityUtils.startActivity(this, CompleteRecordActivity.class);
    }

    @OnClick({R.id.tv_all, R.id.tv_un_commit,
            R.id.tv_sort_name, R.id.ll_add,
            R.id.ll_project_setting, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                dataType = DataType.ALL;
                changeView(dataType);
                break;
            case R.id.tv_un_commit:
                dataType = DataType.UN_COMMIT;
                changeView(dataType);
                break;
            case R.id.tv_sort_name:
                dataType = DataType.SORT;
                // The first click on the status tab switches to it and loads the list. Once the
                // tab is active, each further click fetches the states, and
                // selectProjectStateByIdSuccess then opens the popup.
                if (!isSort) {
                    changeView(dataType);
                    isSort = true;
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", String.valueOf(loginInfo.getUserId()));
                    map.put("finish", "");
                    Map<String, RequestBody> data = generateRequestBody(map);
                    presenter.selectProjectStateById(data);
                }
                break;
            case R.id.ll_add:
                // The add screen is started for request 100, so an OK result reloads the list
                // through onActivityResult.
                startActivityForResult(new Intent(this, AddReferralInformationActivity.class), 100);
                break;
            case R.id.ll_project_setting:
                ReceivingAccountActivity.invoke(this, false);
                // Sets invoke so that returning from the account screen does not reload the list
                // in onResume.
                this.invoke = true;
                break;
            case R.id.tv_search:
                // The keyword is sent as typed. An empty box only shows a hint toast.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    parameter = etSearch.getText().toString();
                    pageNum = 1;
                    getData();
                } else {
                    ShowToast.showToast(this, "请输入关键字进行搜索");
                }
                break;
        }
    }

    /**
     * Switching tabs clears the state filter and the status-tab flag and restarts at page 1. Only
     * the ALL and UN_COMMIT branches reset the status label, so selecting SORT keeps whatever
     * label it shows.
     */
    private void changeView(DataType dataType) {
        isSort = false;
        stateId = "";
        pageNum = 1;
        switch (dataType) {
            case ALL:
                allView.setVisibility(View.VISIBLE);
                unCommitView.setVisibility(View.INVISIBLE);
                sortView.setVisibility(View.INVISIBLE);
                reset();
                break;
            case UN_COMMIT:
                allView.setVisibility(View.INVISIBLE);
                unCommitView.setVisibility(View.VISIBLE);
                sortView.setVisibility(View.INVISIBLE);
                reset();
                break;
            case SORT:
                allView.setVisibility(View.INVISIBLE);
                unCommitView.setVisibility(View.INVISIBLE);
                sortView.setVisibility(View.VISIBLE);
                break;
        }
        getData();
    }

    @Override
    public void submitProject(HttpResult result) {
        // After a successful submit, reloads page 1 without the state filter. The status label is
        // put back to its default.
        pageNum = 1;
        stateId = "";
        reset();
        getData();
    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {
        // The null check covers a response that arrives after the views are unbound.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // The total is stored before the rows are applied, so the next load-more check uses the
        // latest count.
        totalPage = result.getPageInfo().getTotal();
        if (pageNum == 1) {
            // An empty or missing first page clears the list.
            if (result.getData() != null && result.getData().size() > 0) {
                adapter.setNewData(result.getData());
            } else {
                adapter.setNewData(null);
            }
        } else {
            // Later pages are appended to the rows already shown.
            adapter.addData(result.getData());
        }
        // Re-arms load-more for the next scroll to the bottom.
        adapter.loadMoreComplete();
    }

    @Override
    public void addEditProject(HttpResult result) {

    }

    @Override
    public void addProjectAccount(HttpResult result) {

    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {
        // The popup is 210 dp wide and anchored to the All tab, offset by 100 dp and 20 dp.
        // Picking a state calls back stateClick.
        StatusPopup statusPopup = new StatusPopup(this, ConvertUtils.dp2px(210), WindowManager.LayoutParams.WRAP_CONTENT);
        statusPopup.setStateCallback(this);
        statusPopup.setData(result.getData());
        LayoutGravity layoutGravity = new LayoutGravity(2);
        statusPopup.showBashOfAnchor(tvAll, layoutGravity, ConvertUtils.dp2px(100), ConvertUtils.dp2px(20));
    }

    @Override
    public void getTitleSuccess(HttpResult<HomeTitleEntity> result) {
        // Any other error code leaves the header unchanged.
        if (result.getErrcode() == 200) {
            tvCount.setText(String.valueOf(result.getData().getSucces()));
            String money = trimShu(String.valueOf(result.getData().getMoney()));
            tvMoney.setText(money);
        }
    }

    //去掉小数末尾多余的 0 和小数点
    private String trimShu(String drawalMoney) {
        // Recurses while the string has a dot and ends in 0, then drops a trailing dot. For
        // example, 12.50 gives 12.5; 12.0 gives 12. and then 12; 100 has no dot and stays 100; an
        // empty or null input gives an empty string.
        if (!TextUtils.isEmpty(drawalMoney)) {
            if (drawalMoney.contains(".")) {
                char lastChar = drawalMoney.charAt(drawalMoney.length() - 1);
                if (lastChar == '0') {
                    return trimShu(drawalMoney.substring(0, drawalMoney.length() - 1));
                }
            }
            char lastChar = drawalMoney.charAt(drawalMoney.length() - 1);
            if (lastChar == '.') {
                drawalMoney = drawalMoney.substring(0, drawalMoney.length() - 1);
            }
            return drawalMoney;
        }
        return "";
    }

    @Override
    public void getProjectById(HttpResult<ProjectDetailEntity> result) {

    }

    @Override
    public void onError(String errCode, String errMsg) {
        ShowToast.showToast(this, errMsg);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading() && pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void selectType(HttpResult<List<SelectTypeEntity>> result) {

    }

    //列表的三种筛选类型：全部、未提交、按状态
    private enum DataType {
        ALL,
        UN_COMMIT,
        SORT
    }

    //点击状态的回调
    @Override
    public void stateClick(StateEntity entity) {
        // Narrows the current list to the chosen state from page 1 and shows the state's name on
        // the status tab. The tab and keyword stay as they are.
        LogUtils.e(entity.toString());
        tvSortName.setText(entity.getState_name());
        pageNum = 1;
        stateId = entity.getProject_state_id();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 100 clears invoke and reloads now, so that later resumes
        // reload the list again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                invoke = false;
                getData();
            }
        }
    }
}
