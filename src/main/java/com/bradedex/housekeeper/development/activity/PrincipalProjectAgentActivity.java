/*
 * An Android screen that lists the signed-in user's project-expansion to-do items ten at a time,
 * with keyword search, a state filter and per-item actions that move a project to another state.
 * getData sends two requests through the presenter: one for a page of projects and one for the
 * list of expansion staff. The presenter's callbacks (selectProjectByPar, onSelectExpand,
 * selectProjectStateByIdSuccess, updateState, onError) then fill the adapter, the staff picker and
 * a state popup. Item buttons open a confirm, bonus or reason dialog, or the staff picker, and
 * every one of them ends in typeClickListener, which posts a numeric type code with the project
 * id; a successful update reloads page one. The fields pageNum, stateId and parameter hold the
 * current query, and getData reads loginInfo and userInfo, so initView must have set them before
 * any load.
 */
package com.bradedex.housekeeper.development.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.adapter.PrincipalProjectAgentAdapter;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.iview.PrincipalProjectView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.PrincipalProjectPresenter;
import com.bradedex.housekeeper.development.weight.CommonTipDialog;
import com.bradedex.housekeeper.development.weight.EditBonusDialog;
import com.bradedex.housekeeper.development.weight.EditReasonDialog;
import com.bradedex.housekeeper.development.weight.LayoutGravity;
import com.bradedex.housekeeper.development.weight.StatusPopup;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 拓展待办
 */
public class PrincipalProjectAgentActivity extends BaseActivity<PrincipalProjectView, PrincipalProjectPresenter> implements PrincipalProjectView, StatusPopup.StateCallback, CommonTipDialog.CommonTipCallback {
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.sort_view)
    View sortView;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_all)
    AppCompatTextView tvAll;
    @BindView(R.id.tv_sort_name)
    AppCompatTextView tvSortName;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Parsed in initView from the JSON stored under "workBench"; supplies the userId and the
     * user's name that every request sends.
     */
    private LoginInfo loginInfo;
    /**
     * Supplies getLeftOrgId as the orgCode for the staff request and for state updates.
     */
    private UserInfo userInfo;
    /**
     * Search keyword sent with every list request; it stays an empty string while no search is
     * active.
     */
    private String parameter = "";
    /**
     * State filter picked in the popup; the pull-to-refresh handler and changeView clear it to an
     * empty string.
     */
    private String stateId = "";
    /**
     * Paging uses 1-based pageNum, and totalPage actually holds the total record count from
     * getPageInfo().getTotal(). With a total of 23, loads go to page 2 (10 < 23), then page 3 (20
     * < 23), and then end because 30 >= 23.
     */
    private final int pageSize = 10;
    private int pageNum = 1;
    private int totalPage = 0;
    private PrincipalProjectAgentAdapter agentAdapter;
    /**
     * True while the sort tab is active, so a second tap on the sort label fetches the state list
     * instead of switching tabs again.
     */
    private boolean isSort = false;
    private EditBonusDialog bonusDialog1;
    private EditBonusDialog bonusDialog2;
    private EditReasonDialog reasonDialog;
    private CommonTipDialog commonTipDialog;
    private EditReasonDialog finishDialog;
    private EditReasonDialog turnDownDialog;
    /**
     * Set when the detail screen is opened so that onResume on return skips the reload; only
     * typeClickListener clears it.
     */
    private boolean invoke = false;
    private OptionsPickerView pvCustomOptions;
    /**
     * Replaced by each successful onSelectExpand; when it is empty, tapping reassign only shows a
     * toast.
     */
    private List<SelectExpandEntity> selectExpandEntities = new ArrayList<>();
    /**
     * Project chosen for reassignment, kept here because the picker's select callback receives
     * only the chosen index.
     */
    private String projectId;

    /**
     * Called by CommonTipDialog after the user confirms. It maps the dialog type to a state code
     * (Receive 1, ConfirmNegotiation 3, ToBeSigned 5, ConfirmPaid 7, StayTuned 9) and sends an
     * empty info, looking up the project id by the position the dialog was given.
     */
    @Override
    public void confirm(CommonTipDialog.ProjectType type, int position) {
        switch (type) {
            case Receive:
                typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 1);
                break;
            case ToBeSigned:
                typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 5);
                break;
            case ConfirmNegotiation:
                typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 3);
                break;
            case ConfirmPaid:
                typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 7);
                break;
            case StayTuned:
                typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 9);
                break;
        }
    }

    /**
     * Selects which tab changeView shows: the unfiltered list or the state-filtered list.
     */
    private enum DataType {
        /**
         * 全部
         */
        ALL,
        /**
         * 分类
         */
        SORT
    }


    /**
     * Reloads the current query on every resume, except on a return from the detail screen opened
     * from a list item.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (invoke) return;
        getData();
    }

    /**
     * Every call fires both requests, so the staff list and the picker are rebuilt on each page
     * load, refresh, search or state change. pageNum, stateId and parameter are read at send time,
     * so callers must set them first.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("stateId", stateId);
        map.put("parameter", parameter);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> map1 = generateRequestBody(map);
        presenter.selectProjectByPar(map1);
        // The staff request depends only on the user and the org code, not on paging or filters.
        Map<String, String> map2 = new HashMap<>();
        map2.put("userId", String.valueOf(loginInfo.getUserId()));
        map2.put("orgCode", userInfo.getLeftOrgId());
        Map<String, RequestBody> map3 = generateRequestBody(map2);
        presenter.selectExpand(map3);
    }


    /**
     * Starts this screen; a type of 2 makes initView decrement the stored project push count.
     */
    public static void invoke(Context context, int type) {
        Intent intent = new Intent(context, PrincipalProjectAgentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Resets only the label; callers clear stateId themselves.
     */
    private void reset() {
        tvSortName.setText("待办分类");
    }

    /**
     * Popup callback: restarts paging at page 1 with the chosen state and keeps any search
     * keyword.
     */
    @Override
    public void stateClick(StateEntity entity) {
        LogUtils.e(entity.toString());
        tvSortName.setText(entity.getState_name());
        pageNum = 1;
        stateId = entity.getProject_state_id();
        getData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_principal_project_agent;
    }

    @Override
    public PrincipalProjectPresenter initPresenter() {
        return new PrincipalProjectPresenter(this);
    }

    @Override
    protected void initView() {
        initDialog();
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_reback_white);
        setTitleBarBgColor(R.color.them_jk_red);
        setTitle("项目拓展待办");
        showForwardView("已办记录", true);
        setTitleColor(ContextCompat.getColor(this, R.color.white));
        showForwardViewColor(ContextCompat.getColor(this, R.color.white));
        hindTitleLine();
        // Lowers the push counter by one when opened with type 2, never below zero: 3 becomes 2,
        // and 0 stays 0.
        if (getIntent().getIntExtra("type", 0) == 2) {
            int projectPushCount = SharedPreferencesUtils.getProjectPushCount(this);
            if (projectPushCount > 0) {
                --projectPushCount;
                SharedPreferencesUtils.setProjectPushCount(this, projectPushCount);
            }
        }
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        userInfo = CommonlyUtils.getUserInfo(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Pull-to-refresh clears the state filter and its label but keeps the search keyword and
        // the tab visibility.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            stateId = "";
            reset();
            getData();
        });
        agentAdapter = new PrincipalProjectAgentAdapter(new ArrayList<>());
        // Each action button opens a dialog, or the picker, tied to that row; the row's project id
        // or position travels with it until the final typeClickListener call.
        agentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_unopened://接单
                    if (commonTipDialog != null) {
                        commonTipDialog.setType(CommonTipDialog.ProjectType.Receive, position);
                        commonTipDialog.show();
                    }
                    break;
                case R.id.tv_yi_qia_tan_dai_qian_yue:
                case R.id.tv_guan_zhu_dai_qian_yue:
                    if (commonTipDialog != null) {
                        commonTipDialog.setType(CommonTipDialog.ProjectType.ToBeSigned, position);
                        commonTipDialog.show();
                    }
                    break;
                case R.id.tv_signing://正在签约
                    // The isShowing check stops a second tap from swapping the project id of a
                    // dialog that is already open.
                    if (bonusDialog2 != null && !bonusDialog2.isShowing()) {
                        bonusDialog2.setProjectId(agentAdapter.getData().get(position).getId());
                        bonusDialog2.show();
                    }
                    break;
                case R.id.tv_signed://签约确认
                    if (commonTipDialog != null) {
                        commonTipDialog.setType(CommonTipDialog.ProjectType.ConfirmPaid, position);
                        commonTipDialog.show();
                    }
                    break;
                case R.id.tv_turn_down://驳回
                    if (turnDownDialog != null && !turnDownDialog.isShowing()) {
                        turnDownDialog.setProjectId(agentAdapter.getData().get(position).getId());
                        turnDownDialog.show();
                    }
                    break;
                case R.id.tv_qia_tan_finish://恰谈待跟进_终止
                case R.id.tv_mo_di_finish://模糊待跟进_终止
                    if (finishDialog != null && !finishDialog.isShowing()) {
                        finishDialog.setProjectId(agentAdapter.getData().get(position).getId());
                        finishDialog.show();
                    }
                    break;
                case R.id.tv_mo_di_confirm_finish://模糊待跟进_确认
                    if (bonusDialog1 != null && !bonusDialog1.isShowing()) {
                        bonusDialog1.setProjectId(agentAdapter.getData().get(position).getId());
                        bonusDialog1.show();
                    }
                    break;
                case R.id.tv_qia_tan_orther://恰谈待跟进_派给其他人员
                    // The picker stays null until onSelectExpand has succeeded once, and until
                    // then this tap does nothing.
                    if (pvCustomOptions != null) {
                        if (selectExpandEntities != null && selectExpandEntities.size() != 0) {
                            // Kept so that the picker callback knows which project to reassign.
                            projectId = agentAdapter.getData().get(position).getId();
                            pvCustomOptions.show();
                        } else {
                            ShowToast.showToast(this, "没有拓展专员数据");
                            return;
                        }
                    }
                    break;
                case R.id.tv_guan_zhu_finish:
                case R.id.tv_yi_qia_tan_finish:
                    if (reasonDialog != null && !reasonDialog.isShowing()) {
                        reasonDialog.setProjectId(agentAdapter.getData().get(position).getId());
                        reasonDialog.show();
                    }
                    break;
                case R.id.tv_qia_tan_confirm://恰谈待跟进_确认
                    if (commonTipDialog != null) {
                        commonTipDialog.setType(CommonTipDialog.ProjectType.ConfirmNegotiation, position);
                        commonTipDialog.show();
                    }
                    break;
                // Opens the detail screen and sets invoke, so returning here does not reload the
                // list.
                case R.id.ll:
                    ProjectDetailActivity.invoke(this, agentAdapter.getData().get(position).getId(), 2);
                    invoke = true;
                    break;
                case R.id.tv_yi_qia_tan_guan_zhu:
                    if (commonTipDialog != null) {
                        commonTipDialog.setType(CommonTipDialog.ProjectType.StayTuned, position);
                        commonTipDialog.show();
                    }
                    break;
            }
        });
        // The check runs after a 500 ms delay; it either ends loading or bumps pageNum and calls
        // getData, and selectProjectByPar appends the result because pageNum is no longer 1.
        agentAdapter.setOnLoadMoreListener(() -> {
            rv.postDelayed(() -> {
                // With pageSize 10 and a total of 10, the first check already ends loading (10 >=
                // 10).
                if (pageNum * pageSize >= totalPage) {
                    agentAdapter.loadMoreEnd();
                } else {
                    pageNum += 1;
                    getData();
                }
            }, 500);
        }, rv);
        // Keeps the load-more footer from triggering when the first page does not fill the screen.
        agentAdapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds 15 dp of horizontal and 7 dp of vertical spacing around each item.
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(agentAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads page 1 without a keyword; typing does not search until
                // the search icon is tapped.
                if (TextUtils.isEmpty(editable.toString())) {
                    parameter = "";
                    pageNum = 1;
                    getData();
                }
            }
        });
    }


    @Override
    protected void onForward(View view) {
        super.onForward(view);
        ActivityUtils.startActivity(PrincipalProjectDoneActivity.class);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void projectSelectFinish(HttpResult<List<ProjectByParEntity>> result) {

    }

    /**
     * Handles the tab and search buttons; tv_all always resets to the unfiltered list.
     */
    @OnClick({R.id.tv_all, R.id.tv_sort_name, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                changeView(DataType.ALL);
                break;
            case R.id.tv_sort_name:
                // The first tap switches to the sort tab and loads an unfiltered page 1. A later
                // tap while the sort tab is active requests the state list, and
                // selectProjectStateByIdSuccess then shows the popup.
                if (!isSort) {
                    changeView(DataType.SORT);
                    // Set after changeView, because changeView itself clears isSort.
                    isSort = true;
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", String.valueOf(loginInfo.getUserId()));
                    map.put("finish", "");
                    Map<String, RequestBody> map1 = generateRequestBody(map);
                    presenter.selectProjectStateById(map1);
                }
                break;
            case R.id.tv_search:   // the view its binding gives this click
            case R.id.iv_search:
                // Search needs a non-empty keyword and restarts paging at page 1, keeping the
                // current stateId.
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
     * Every switch clears isSort and the state filter and restarts at page 1 before reloading.
     * Only the ALL tab resets the sort label.
     */
    private void changeView(DataType dataType) {
        isSort = false;
        stateId = "";
        pageNum = 1;
        switch (dataType) {
            case ALL:
                allView.setVisibility(View.VISIBLE);
                sortView.setVisibility(View.INVISIBLE);
                reset();
                break;
            case SORT:
                allView.setVisibility(View.INVISIBLE);
                sortView.setVisibility(View.VISIBLE);
                break;
        }
        getData();
    }


    /**
     * Stops the refresh spinner, then replaces the list for page 1 or appends for later pages, and
     * finally re-arms load-more.
     */
    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Stored for the load-more check in initView.
        totalPage = result.getPageInfo().getTotal();
        if (pageNum == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                agentAdapter.setNewData(result.getData());
            } else {
                // An empty first page clears the list rather than keeping stale rows.
                agentAdapter.setNewData(null);
            }
        } else {
            // Later pages are appended as returned.
            agentAdapter.addData(result.getData());
        }
        agentAdapter.loadMoreComplete();
    }

    @Override
    public void onSelectExpand(HttpResult<List<SelectExpandEntity>> t) {
        // Only errcode 200 replaces the staff list and rebuilds the picker; any other code keeps
        // the previous picker.
        if (t.getErrcode() == 200) {
            selectExpandEntities = t.getData();
            initCustomOptionPicker(t.getData());
        }
    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> t) {
        // A new popup, 210 dp wide, is built on each reply and receives this activity as its
        // callback, so a pick lands in stateClick.
        StatusPopup sortPopup = new StatusPopup(this, ConvertUtils.dp2px(210), ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopup.setStateCallback(this);
        sortPopup.setData(t.getData());
        LayoutGravity layoutGravity = new LayoutGravity(2);
        // Anchored to tvAll with a 100 dp by 20 dp offset.
        sortPopup.showBashOfAnchor(tvAll, layoutGravity, ConvertUtils.dp2px(100), ConvertUtils.dp2px(20));
    }

    @Override
    public void updateState(HttpResult result) {
        // The confirm dialog closes whatever the result is; the bonus and reason dialogs are not
        // dismissed here.
        if (commonTipDialog != null && commonTipDialog.isShowing()) {
            commonTipDialog.dismiss();
        }

        // Code 200 reloads page 1 to show the new states, code 402 shows the server message, and
        // other codes do nothing.
        if (result.getErrcode() == 200) {
            pageNum = 1;
            getData();
        } else if (result.getErrcode() == 402) {
            ShowToast.showToast(this, result.getErrmsg());
        }
    }

    @Override
    public void onError(String code, String message) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (agentAdapter.isLoading() && pageNum > 1) {
            pageNum--;
            agentAdapter.loadMoreFail();
        }
        ShowToast.showToast(this, message);
    }

    /**
     * Runs first in initView, so every dialog exists before any item click. The state codes are
     * bonusDialog1 2, bonusDialog2 6, turnDownDialog 11, and both reasonDialog and finishDialog
     * 10.
     */
    private void initDialog() {
        bonusDialog1 = new EditBonusDialog(this, 1);
        bonusDialog2 = new EditBonusDialog(this, 2);
        reasonDialog = new EditReasonDialog(this, "暂不合作理由");
        finishDialog = new EditReasonDialog(this, "终止理由");
        turnDownDialog = new EditReasonDialog(this, "驳回理由");
        commonTipDialog = new CommonTipDialog(this);
        commonTipDialog.setCommonTipCallback(this);
        bonusDialog1.setClickCallback((projectId, info) -> {
            typeClickListener(projectId, loginInfo.getName(), info, 2);
        });
        bonusDialog2.setClickCallback((projectId, info) -> {
            typeClickListener(projectId, loginInfo.getName(), info, 6);
        });
        reasonDialog.setClickCallback((projectId, info) -> {
            typeClickListener(projectId, loginInfo.getName(), info, 10);
        });
        finishDialog.setClickCallback((projectId, info) -> {
            typeClickListener(projectId, loginInfo.getName(), info, 10);
        });
        turnDownDialog.setClickCallback((projectId, info) -> {
            typeClickListener(projectId, loginInfo.getName(), info, 11);
        });
    }

    /**
     * Every state change funnels through here. It clears invoke, so the next onResume reloads, and
     * it sends the user, the project, free-text info, the numeric type and the org code as one
     * request.
     */
    private void typeClickListener(String projectId, String userName, String info, int type) {
        invoke = false;
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("userName", userName);
        map.put("projectId", projectId);
        map.put("info", info);
        map.put("type", String.valueOf(type));
        map.put("orgCode", String.valueOf(userInfo.getLeftOrgId()));
        Map<String, RequestBody> map1 = generateRequestBody(map);
        presenter.updateState(map1);
    }

    /**
     * Builds the staff picker from the list passed in; list order fixes how a picked index maps
     * back to a staff entry.
     */
    private void initCustomOptionPicker(final List<SelectExpandEntity> list) {//条件选择器初始化
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            SelectExpandEntity entity = list.get(options1);
            typeClickListener(projectId, entity.getUserName(), entity.getId(), 4);
        })
                .setLayoutRes(R.layout.popup_select_layout, v -> {
                    // The custom layout replaces the picker's own buttons, so finish and cancel
                    // are wired by hand here.
                    final AppCompatTextView tvFinish = (AppCompatTextView) v.findViewById(R.id.tv_finish);
                    final AppCompatTextView tvTitle = (AppCompatTextView) v.findViewById(R.id.tv_title);
                    AppCompatTextView ivCancel = (AppCompatTextView) v.findViewById(R.id.tv_cancel);
                    tvTitle.setText("请选择人员");
                    tvFinish.setOnClickListener(v1 -> {

                        // returnData triggers the select callback above, which sends the update
                        // before the dialog closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });

                    // Cancel only closes the picker, and nothing is sent.
                    ivCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());

                })
                .setContentTextSize(20)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.them_jk_red))
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // getDialog is used only when it is non-null, which is why the null check guards the
        // restyling.
        Dialog mDialog = pvCustomOptions.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Restyles the dialog as a bottom sheet that spans the full screen width, with a slide
            // animation and half dim behind it.
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setDimAmount(0.5F);
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is set from the display width in pixels.
            lp.width = dm.widthPixels;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        // Only user names are shown, in list order, so the selected index maps straight back to
        // the entry in list.
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            dataList.add(list.get(i).getUserName());
        }
        pvCustomOptions.setPicker(dataList);//添加数据
    }
}
