/*
 * Shows a manager's paged task list with two tabs, dunning-letter tasks and lawsuit tasks, and
 * each tab has its own adapter on one shared RecyclerView. Every load goes through handleData. It
 * builds a form map from pageNumber, tabFlag, the sort type, an optional one-shot handler name and
 * the current project org id, then calls the presenter. The presenter's callbacks fill the
 * matching adapter, attach it to the RecyclerView, recolour the tab header and settle the refresh
 * and loading layouts. Refresh, load-more, reload, search, header switches and returning from the
 * project picker each reset or advance these shared fields before calling handleData. Item child
 * clicks open upgrade or detail screens, passing ids from the clicked bean.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.ManagerTaskBean;
import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.TaskLawsuitTaskBean;
import com.bradedex.housekeeper.manager.constract.ManagerTaskContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ManagerTaskPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

/**
 * 描述:经理任务列表
 **/
public class ManagerTaskListActivity extends BaseActivity<ManagerTaskContract.IView,ManagerTaskPresenter>
        implements ManagerTaskContract.IView,OnRefreshListener,OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,LoadingLayout.OnReloadListener{


    @BindView(R.id.tv_urge_task)
    TextView tvUrgeTask;
    @BindView(R.id.tv_suit_task)
    TextView tvSuitTask;
    @BindView(R.id.viewPet1)
    View viewPet1;
    @BindView(R.id.viewPet2)
    View viewPet2;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart; //刷新控件
    @BindView(R.id.tv_backward)
    TextView tvBackward;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_title_bar_line)
    TextView layoutTitleBarLine;
    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.textNormal)
    TextView textNormal;
    @BindView(R.id.normalView)
    View normalView;
    @BindView(R.id.normal)
    LinearLayout normal;
    @BindView(R.id.textUpgrade)
    TextView textUpgrade;
    @BindView(R.id.upgradeView)
    View upgradeView;
    @BindView(R.id.upgrade)
    LinearLayout upgrade;
    @BindView(R.id.textNothing)
    TextView textNothing;
    @BindView(R.id.nothingView)
    View nothingView;
    @BindView(R.id.nothing)
    LinearLayout nothing;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.textMoney)
    TextView textMoney;
    @BindView(R.id.moneyView)
    View moneyView;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;


    /**
     * Adapter for dunning-letter tasks. It is the one attached in initData, and onManagerTaskList
     * attaches it again whenever it replaces the rows.
     */
    private BaseQuickAdapter<ManagerTaskBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Adapter for lawsuit tasks. It is attached to the RecyclerView only when onLawsuitTaskList
     * replaces the rows.
     */
    private BaseQuickAdapter<TaskLawsuitTaskBean, BaseViewHolder> lawsuitBaseQuickAdapter;
    private String userId;
    /**
     * The 1-based page requested next. Refresh, reload and header taps reset it to 1, and
     * load-more increments it. Each result compares it with pageMaxNumber.
     */
    private int pageNumber =1;
    /**
     * Total page count from the last response. For example, with pages = 3, after page 3 loads, 3
     * >= 3, so load-more is closed with no more data.
     */
    private int pageMaxNumber;

    private String moneyFormat = "¥%f";
    /**
     * Joins two strings with a full-width space. It is used for handler name plus role name, and
     * (as locationFormat) for region plus project.
     */
    private String handlePersonFormat = "%s　%s";
    private String locationFormat = "%s　%s";
    private String save2Data = "%.2f";
    /**
     * Chooses the request in handleData. 41216 takes the dunning-letter branch, as its comment
     * says. Any other value, which the lawsuit tab sets to 41472, takes the lawsuit branch.
     */
    private int tabFlag = 41216; // 发催费函
    /**
     * Set when the project picker is opened, so that onResume reloads once on return; onResume
     * then clears it.
     */
    private boolean isJumpProject =false;
    /**
     * Sort key sent as "sort", and only in the dunning-letter request. headSwitch maps the normal,
     * upgrade, nothing and money options to "1" to "4".
     */
    private String type ="1";
    /**
     * One-shot search filter. handleData sends it only when it is non-empty and then clears it, so
     * the next refresh or page load is unfiltered again.
     */
    private String handlerUserName;
    /**
     * True while a search request is being made. It stops handleData from showing the full-page
     * loading state, because a search shows its own progress dialog.
     */
    private boolean isSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ManagerTaskPresenter initPresenter() {
        return new ManagerTaskPresenter(this);
    }

    @Override
    protected void initView() {
        // Reset the sort to the default before the first request.
        type="1";
        // initData must run first: it creates both adapters, which initListener then registers
        // click listeners on, and it attaches the RecyclerView adapter before handleData loads.
        initData();
        initListener();
        handleData();
    }



    private void initData() {
        // The stored user supplies the project label here. handleData reads the org id from it
        // again on every request, so a newly picked project applies without recreating the screen.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        userId = userInfo.getUserId();

        // 当前左上角的项目架构名字
        String currentProjectName = userInfo.getLeftOrgName();
        txProjectSwitch.setText(currentProjectName);


        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

      // Binds one dunning-letter task row: action counters, address and location, arrears,
      // handler, receive time and the upgrade control.
      baseQuickAdapter = new BaseQuickAdapter<ManagerTaskBean, BaseViewHolder>(R.layout.list_item_manager_task) {
            /**
             * 实现数据绑定的回调
             *
             * @param helper viewHolder帮助类
             * @param item 单个数据项
             */
            @Override
            protected void convert(BaseViewHolder helper, ManagerTaskBean item) {
                // 添加点击事件
                helper.addOnClickListener(R.id.upgrade);
                // The upgrade button and the row container both report to onItemChildClick, which
                // tells them apart by view id.
                helper.addOnClickListener(R.id.rl_container);
                TextView item_address = helper.getView(R.id.address);
                TextView item_location = helper.getView(R.id.location);
                TextView item_money = helper.getView(R.id.money);
                TextView item_time = helper.getView(R.id.time);
                TextView item_overtime = helper.getView(R.id.overtime);
                TextView item_person = helper.getView(R.id.person);
                TextView item_task_time = helper.getView(R.id.taskTime);
                TextView item_status = helper.getView(R.id.status);
                TextView item_tv_status = helper.getView(R.id.tv_status);
                item_tv_status.setVisibility(View.GONE);
                TextView item_upgrade = helper.getView(R.id.upgrade);
                TextView tv_detail = helper.getView(R.id.detail);

                TextView weChatFinish = helper.getView(R.id.weChatFinish);
                TextView callFinish = helper.getView(R.id.callFinish);
                TextView shortsFinish = helper.getView(R.id.shortsFinish);
                TextView visitFinish = helper.getView(R.id.visitFinish);
                TextView serviceFinish = helper.getView(R.id.serviceFinish);
                TextView lawyerFinish = helper.getView(R.id.lawyerFinish);
                TextView urgeFinish = helper.getView(R.id.urgeFinish);
                // Each counter is HTML so that the count shows in red. The font tag is left open,
                // so Html.fromHtml colours everything after it; for example, a WeChat count of 3
                // shows "微信" then a red "3次". getHaveDun() is dereferenced with no null check.
                weChatFinish.setText(Html.fromHtml("微信" + "<font color=\"#D71438\">" + item.getHaveDun().getWechat() + "次"));
                callFinish.setText(Html.fromHtml("电话" + "<font color=\"#D71438\">" + item.getHaveDun().getPhone() + "次"));
                shortsFinish.setText(Html.fromHtml("短信" + "<font color=\"#D71438\">" + item.getHaveDun().getMessage() + "次"));
                visitFinish.setText(Html.fromHtml("拜访" + "<font color=\"#D71438\">" + item.getHaveDun().getHouse() + "次"));
                serviceFinish.setText(Html.fromHtml("服务设计" + "<font color=\"#D71438\">" + item.getHaveDun().getVipServe() + "次"));
                urgeFinish.setText(Html.fromHtml("发催费函" + "<font color=\"#D71438\">" + item.getHaveDun().getDunLetter() + "次"));
                lawyerFinish.setText(Html.fromHtml("发律师函" + "<font color=\"#D71438\">" + item.getHaveDun().getLawyer() + "次"));

                item_address.setText(item.getHousesName());
                // Region name, then project name, separated by a full-width space.
                item_location.setText(String.format(locationFormat, item.getRegionalOrganizationName()
                        , item.getProjectOrganizationName()));
                item_money.setText(TextSplitUtil.splitTextColor("欠费金额：¥"+item.getArrearsAmount()));
                item_time.setText(TextSplitUtil.splitTextColor("欠费时长：" + item.getArrearTime() + "天"));
                item_overtime.setText(TextSplitUtil.splitTextColor(item.getProcessLeftTime()));
                // Handler user name and role name, joined by a full-width space after the fixed
                // label.
                item_person.setText("当前处理人：" + String.format(handlePersonFormat, item.getHandlerUserName(),
                        item.getHandlerRoleName()));
                // A null or empty receive time shows "未知" instead.
                item_task_time.setText("任务接收时间：" + (TextUtils.isEmpty(item.getMissTime()) ?
                        "未知" : item.getMissTime()));

                // Visibility is set on every bind because holders are recycled. Without the reset,
                // a reused row could keep a previous item's hidden upgrade button or detail label.
                item_status.setVisibility(View.GONE);
                item_upgrade.setVisibility(View.VISIBLE);

                tv_detail.setVisibility(View.GONE);
                item_upgrade.setVisibility(View.VISIBLE); // 升级按钮
                // A pending audit is checked before the cannot-upgrade flag. Either one hides the
                // upgrade button and shows a text label in its place; otherwise the button reads
                // "升级".
                if(item.getIsAudit() == 1) { // 已申请升级需要审核
                    item_upgrade.setVisibility(View.GONE);
                    tv_detail.setText("跳级审核中");
                    tv_detail.setVisibility(View.VISIBLE);
                }else if(item.getCannotUpgrade() == 1){ //不能升级
                    item_upgrade.setVisibility(View.GONE);
                    tv_detail.setText("终极责任人");
                    tv_detail.setVisibility(View.VISIBLE);
                }else {
                    item_upgrade.setText("升级"); // 升级
                }

            }
        };

      // Binds one lawsuit task row. Its own child views, tv_distribution and rl_lawsuit_container,
      // are routed to onItemChildClick.
      lawsuitBaseQuickAdapter = new BaseQuickAdapter<TaskLawsuitTaskBean, BaseViewHolder>(R.layout.list_item_lawsuit_task) {
            @Override
            protected void convert(BaseViewHolder helper, TaskLawsuitTaskBean item) {

                helper.addOnClickListener(R.id.tv_distribution);
                helper.addOnClickListener(R.id.rl_lawsuit_container);
                TextView item_address = helper.getView(R.id.address);
                TextView item_location = helper.getView(R.id.location);
                TextView item_money = helper.getView(R.id.money);
                TextView item_time = helper.getView(R.id.time);
                TextView item_overtime = helper.getView(R.id.overtime);
                TextView item_person = helper.getView(R.id.person);
                TextView item_task_time = helper.getView(R.id.taskTime);
                TextView item_status = helper.getView(R.id.status);
                TextView item_distribution = helper.getView(R.id.tv_distribution);
                TextView item_detailed = helper.getView(R.id.detail);

                item_address.setText(item.getHousesName());
                item_location.setText(String.format(locationFormat,item.getRegionalOrganizationName()
                        ,item.getProjectOrganizationName()));
                item_money.setText(TextSplitUtil.splitTextColor("欠费金额：¥"+item.getArrearsAmount()));
                // The handler and receive-time lines pass an explicit colour, 0xff333333, to
                // TextSplitUtil. The money and arrears-days lines use the one-argument overload.
                item_person.setText(TextSplitUtil.splitTextColor("当前处理人："+ String.format(handlePersonFormat,item.getHandlerUserName(),item.getHandlerRoleName()), 0xff333333));
                item_task_time.setText(TextSplitUtil.splitTextColor("任务接收时间："+ (TextUtils.isEmpty(item.getStartTime())?"未知":item.getStartTime()),0xff333333));
                item_time.setText(TextSplitUtil.splitTextColor("欠费时长："+item.getArrearsDays()+"天"));
                // The detail label shows the task's current node name.
                item_detailed.setText(item.getNodeName());

                // When the long time is non-empty, isIsOutTime picks the "超时" prefix over the
                // "剩余时间" prefix. When it is empty, the overtime line is hidden.
                if(!TextUtils.isEmpty(item.getLongTime())) {
                    item_overtime.setVisibility(View.VISIBLE);
                    if (item.isIsOutTime()) {
                        item_overtime.setText(TextSplitUtil.splitTextColor("超时："+ item.getLongTime()));
                    } else {
                        item_overtime.setText(TextSplitUtil.splitTextColor("剩余时间："+ item.getLongTime()));
                    }
                }else {
                    item_overtime.setVisibility(View.GONE);
                }
                item_status.setVisibility(View.GONE);

                // The distribution (upgrade) button is shown only when getAbleUp is true.
                item_distribution.setVisibility(item.getAbleUp() ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
            }
        };

        // The dunning-letter adapter is shown first. Result callbacks later attach whichever
        // adapter matches the data that arrived.
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * 请求网络
     */
    private void handleData() {
        // The full-page loading state appears only for a non-search request made while the refresh
        // layout is idle. Pull-to-refresh and load-more keep their own indicators.
        if( (!isSearch) && (smart.getState() == RefreshState.None)){
            loading.setStatus(LoadingLayout.Loading);
        }
        isSearch = false;
        if(tabFlag == 41216){  // 发催费函

            Map<String, String> params = new HashMap<>();
            // The page size is fixed at 10. Only this branch sends taskType and the sort key.
            params.put("pageSize", "10");
            params.put("taskType", "1");
            params.put("sort", type);
            params.put("pageNumber",String.valueOf(pageNumber));
            // For a search, the name is sent once, and both it and isSearch are cleared
            // immediately, so only this request is filtered.
            if(!TextUtils.isEmpty(handlerUserName)){
                params.put("handlerUserName",handlerUserName);
                handlerUserName = null;
                isSearch = false;
            }
            // The org id is read fresh from stored user info, so a project chosen in
            // RegisterFirmActivity applies on the next load.
            params.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());

            // The result arrives in onManagerTaskList, or in onManagerTaskListFail on failure.
            presenter.getManagerTaskList(HttpUtils.generateRequestBody(params));
        }else { // 发起诉讼

            // The lawsuit request sends no sort or taskType, so header sort taps only re-request
            // the same list.
            Map<String, String> params = new HashMap<>();
            params.put("pageSize", "10");
            params.put("pageNumber",String.valueOf(pageNumber));
            if(!TextUtils.isEmpty(handlerUserName)){
                params.put("handlerUserName",handlerUserName);
                handlerUserName = null;
                isSearch = false;
            }
            params.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
            // The result arrives in onLawsuitTaskList, or in onLawsuitTaskListFail on failure.
            presenter.getLawsuitTaskList(HttpUtils.generateRequestBody(params));
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The activity is the child-click listener for both adapters; onItemChildClick separates
        // the cases by view id.
        lawsuitBaseQuickAdapter.setOnItemChildClickListener(this);

        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);

        baseQuickAdapter.setOnItemChildClickListener(this);
        loading.setOnReloadListener(this);
        txProjectSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the network is connected. The flag is set after
                // startActivity, so onResume on return triggers a reload.
                if (NetWorksUtils.isConnected(ManagerTaskListActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(ManagerTaskListActivity.this, RegisterFirmActivity.class);
                    intent.putExtra("firmSelect", "1");
                    intent.putExtra("flag", "4");
                    startActivity(intent);
                    isJumpProject = true;
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }
            }
        });


        editMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {//输入完后按键盘上的搜索键【回车键改为搜索】
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action follows the same path as the search button: read the
                // text, show the dialog, set the handler name and isSearch, then request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    //先清除焦点
                    getCurrentFocus().clearFocus();
                    String s = editMessage.getText().toString();
                    UIUtils.showLoadingProgressDialog(ManagerTaskListActivity.this,"搜索中...");
                    handlerUserName =s;
                    isSearch = true;
                    pageNumber = 1;
                    handleData();
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick(R.id.tv_backward)
    protected void onBackKey() {
        finish();
    }





    @Override
    public void onManagerTaskList(HttpResultPageBean<ManagerTaskBean> listHttpResult) {
        UIUtils.cancelProgressDialog();
        setCheckedManagerTask();
        // The page count is stored before the empty check, so it always reflects the latest
        // response.
        pageMaxNumber = listHttpResult.getPageBean().getPages();
        List<ManagerTaskBean> data = listHttpResult.getPageBean().getList();
        // An empty first page shows the empty state, ends any refresh and returns before the
        // adapter is touched. An empty later page falls through to addData.
        if (pageNumber == 1) { //第一页
            if (data == null || data.size() == 0 ) {
                loading.setEmptyText("暂无相关任务数据");
                loading.setStatus(LoadingLayout.Empty);
                smart.finishRefresh(true);
                return;
            }
        }

        // A Loading state means this response answers a load-more, so rows are appended. Otherwise
        // (first load, refresh, tab tap or search) the rows are replaced and the adapter is
        // attached again, which also switches away from the lawsuit list.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(data);
        } else {
            baseQuickAdapter.setNewData(data);
            recyclerView.setAdapter(baseQuickAdapter);
            // Only an idle layout means the full-page loading state was shown, so only then is it
            // switched to Success.
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(LoadingLayout.Success);
            }
            smart.finishRefresh(true);
        }

        // 没有新数据，则加载完成
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onManagerTaskListFail(String errorMsg) {
        UIUtils.cancelProgressDialog();
        // Ends whichever gesture is running with a failure result, then shows the error page; its
        // reload action calls onReload. The dunning tab stays highlighted.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(false);
        }
        loading.setStatus(LoadingLayout.Error);
        setCheckedManagerTask();
    }

    /**
     * Replaces the rows with the search hits without changing pageNumber or the refresh layout. No
     * hits shows a search-specific empty text.
     */
    @Override
    public void onManagerTaskSearch(HttpResultPageBean<ManagerTaskBean> listHttpResult) {
        UIUtils.cancelProgressDialog();
        List<ManagerTaskBean> data = listHttpResult.getPageBean().getList();
        if (data != null && data.size() > 0) {
            baseQuickAdapter.setNewData(data);
            loading.setStatus(LoadingLayout.Success);
        }else {
            loading.setEmptyText("暂时未搜索到相关数据");
            loading.setStatus(LoadingLayout.Empty);
        }

    }

    @Override
    public void onManagerTaskSearchFail(String errorMsg) {
        UIUtils.cancelProgressDialog();
        // Any search failure replaces the list with the error page.
        loading.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onLawsuitTaskList(HttpResultPageBean<TaskLawsuitTaskBean> listHttpResult) {

        // Mirrors onManagerTaskList but fills the lawsuit adapter and highlights the lawsuit tab,
        // with the same first-page, append and last-page rules.
        UIUtils.cancelProgressDialog();
        setCheckedLawsuitTask();
        pageMaxNumber = listHttpResult.getPageBean().getPages();
        List<TaskLawsuitTaskBean> data = listHttpResult.getPageBean().getList();
        if (pageNumber == 1 ) { //第一页
            if (data == null || data.size() == 0) {
                loading.setEmptyText("暂无相关任务数据");
                loading.setStatus(LoadingLayout.Empty);
                smart.finishRefresh(true);
                return;
            }
        }
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            lawsuitBaseQuickAdapter.addData(data);
        } else {
            lawsuitBaseQuickAdapter.setNewData(data);
            recyclerView.setAdapter(lawsuitBaseQuickAdapter);
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(LoadingLayout.Success);
            }
            smart.finishRefresh(true);
        }
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLawsuitTaskListFail(String errorMsg) {

        UIUtils.cancelProgressDialog();
        // This callback toasts the message, ends whichever gesture is running with a failure
        // result, shows the error page and recolours the tab.
        Toast.makeText(ManagerTaskListActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(false);
        }
        loading.setStatus(LoadingLayout.Error);
        setCheckedLawsuitTask();
    }



    /**
     * 发催费函任务点击
     */
    private void setCheckedManagerTask(){
        // The selected tab gets red text and a visible red underline; the other tab gets grey text
        // with its underline hidden. The result callbacks call this, so the highlight follows the
        // data shown rather than the tap.
        int color_red = getResources().getColor(R.color.them_jk_red); // 红色
        tvUrgeTask.setTextColor(color_red);
        viewPet1.setBackgroundColor(color_red);
        viewPet1.setVisibility(View.VISIBLE);

        int color_six = getResources().getColor(R.color.six_three); // 深灰
        tvSuitTask.setTextColor(color_six);
        viewPet2.setBackgroundColor(color_six);
        viewPet2.setVisibility(View.GONE);
    }

    /**
     * 发起诉讼任务点击
     */
    private void setCheckedLawsuitTask(){
        // Same scheme as setCheckedManagerTask, with the lawsuit tab as the selected one.
        int color_red = getResources().getColor(R.color.them_jk_red); // 红色
        tvSuitTask.setTextColor(color_red);
        viewPet2.setBackgroundColor(color_red);
        viewPet2.setVisibility(View.VISIBLE);

        int color_six = getResources().getColor(R.color.six_three); // 深灰
        tvUrgeTask.setTextColor(color_six);
        viewPet1.setBackgroundColor(color_six);
        viewPet1.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Refresh restarts at page 1 and clears the no-more-data flag left by the last page, so
        // load-more can work again.
        pageNumber = 1;
        smart.setNoMoreData(false);
        handleData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Requests the next page with the current tab, sort and org.
        pageNumber++;
        handleData();
    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The view id decides the action. The first two cases index the dunning adapter and the
        // last two index the lawsuit adapter.
        switch (view.getId()){

            case R.id.upgrade :  // 升级
                ManagerTaskBean item = baseQuickAdapter.getItem(position);
                Intent upgrade_intent = new Intent(ManagerTaskListActivity.this, ManagerTaskUpgradeActivity.class);
                // Ids are passed to ManagerTaskUpgradeActivity as strings.
                upgrade_intent.putExtra("nodeId", String.valueOf(item.getNodeId()));
                upgrade_intent.putExtra("projectOrganizationId", String.valueOf(item.getProjectOrganizationId()));
                upgrade_intent.putExtra("taskId", String.valueOf(item.getId()));
                startActivity(upgrade_intent);
                break;

            case R.id.rl_container : // 任务详情
                ManagerTaskBean sendData = baseQuickAdapter.getItem(position);
                // The detail screen receives only the task id taken from this TaskDataBean.
                TaskDataBean taskDataBean = new TaskDataBean(sendData);

                Intent intent = new Intent(ManagerTaskListActivity.this, ManagerTaskDetailActivity.class);
                intent.putExtra("TASK_ID", String.valueOf(taskDataBean.getId()));
                // 是否显示升级按钮 IsAudit  ==  1 : 审核中  ,cannotGrade  == 1 : 终极责任人
                boolean isShowUpgrade = !((sendData.getIsAudit() == 1) || (sendData.getCannotGrade() == 1));
                intent.putExtra("isShowUpgrade",isShowUpgrade);
                startActivity(intent);
                break;

            case R.id.rl_lawsuit_container:// 查看任务
                TaskLawsuitTaskBean taskLawData = lawsuitBaseQuickAdapter.getItem(position);
                Intent lawsuit_history = new Intent(ManagerTaskListActivity.this, LawsuitHistoryDetailActivity.class);
                // Opens the history detail in the mode given by this constant, with the task and
                // node ids as strings.
                lawsuit_history.putExtra(LawsuitHistoryDetailActivity.MODE, 45312);
                lawsuit_history.putExtra("taskId", String.valueOf(taskLawData.getId()));
                lawsuit_history.putExtra("nodeId", String.valueOf(taskLawData.getNodeId()));
                startActivity(lawsuit_history);
                break;

            case R.id.tv_distribution: // 升级
                TaskLawsuitTaskBean lawsuitTaskBean = lawsuitBaseQuickAdapter.getItem(position);
                // The lawsuit upgrade screen receives only the task id.
                Intent upgrade = new Intent(ManagerTaskListActivity.this, LawsuitUpgradeActivity.class);
                upgrade.putExtra("taskId",String.valueOf(lawsuitTaskBean.getId()));
                startActivity(upgrade);
                break;
        }

    }


    @OnClick(R.id.tv_search)
    protected void onClick() {
        //先清除焦点
        View focus = getCurrentFocus();
        // getCurrentFocus can return null when no view has focus, so it is checked before
        // clearing.
        if (focus != null) {
            focus.clearFocus();
        }
        String s = editMessage.getText().toString();
        UIUtils.showLoadingProgressDialog(this,"搜索中...");
        // Search uses the one-shot handler name; handleData sends it and then clears it.
        handlerUserName = s;
        isSearch = true;
        pageNumber = 1;
        handleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The project label is refreshed on every resume because the picker may have changed it. A
        // reload happens only when returning from the picker.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        // 当前左上角的项目架构名字
        String currentProjectName = userInfo.getLeftOrgName();
        txProjectSwitch.setText(currentProjectName);
        if(isJumpProject){
            isJumpProject = false;
            pageNumber = 1;
            handleData();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_list;
    }

    @Override
    public void onReload(View v) {

        // Reload clears the search box and requests page 1 again, with the current tab and sort.
        editMessage.setText("");
        pageNumber = 1;
        handleData();
    }

    /**
     * Both tabs and the four sort options share this handler. Every tap resets to page 1 and
     * reloads.
     */
    @OnClick({R.id.tv_urge_task, R.id.tv_suit_task,R.id.normal,R.id.upgrade,R.id.nothing,R.id.llMoney})
    protected void headSwitch(View view) {
        pageNumber = 1;
        smart.setNoMoreData(false);

        // Only the two tab views change tabFlag; sort-option taps keep the current tab.
        if (view.getId() == R.id.tv_urge_task) {
            tabFlag = 41216; // 发催费函
        } else if (view.getId() == R.id.tv_suit_task) {
            tabFlag = 41472; // 发起诉讼
        }

        // Highlights the chosen sort option in red with its underline visible, and greys the other
        // three with their underlines hidden.
        switch (view.getId()){
            case R.id.normal:
                textNormal.setTextColor(getResources().getColor(R.color.them_jk_red));
                normalView.setVisibility(View.VISIBLE);
                textUpgrade.setTextColor(getResources().getColor(R.color.six_three));
                upgradeView.setVisibility(View.INVISIBLE);
                textNothing.setTextColor(getResources().getColor(R.color.six_three));
                nothingView.setVisibility(View.INVISIBLE);
                textMoney.setTextColor(getResources().getColor(R.color.six_three));
                moneyView.setVisibility(View.INVISIBLE);
                break;
            case R.id.upgrade:
                textNormal.setTextColor(getResources().getColor(R.color.six_three));
                normalView.setVisibility(View.INVISIBLE);
                textUpgrade.setTextColor(getResources().getColor(R.color.them_jk_red));
                upgradeView.setVisibility(View.VISIBLE);
                textNothing.setTextColor(getResources().getColor(R.color.six_three));
                nothingView.setVisibility(View.INVISIBLE);
                textMoney.setTextColor(getResources().getColor(R.color.six_three));
                moneyView.setVisibility(View.INVISIBLE);
                break;
            case R.id.nothing:
                textNormal.setTextColor(getResources().getColor(R.color.six_three));
                normalView.setVisibility(View.INVISIBLE);
                textUpgrade.setTextColor(getResources().getColor(R.color.six_three));
                upgradeView.setVisibility(View.INVISIBLE);
                textNothing.setTextColor(getResources().getColor(R.color.them_jk_red));
                nothingView.setVisibility(View.VISIBLE);
                textMoney.setTextColor(getResources().getColor(R.color.six_three));
                moneyView.setVisibility(View.INVISIBLE);
                break;
            case R.id.llMoney:
                textNormal.setTextColor(getResources().getColor(R.color.six_three));
                normalView.setVisibility(View.INVISIBLE);
                textUpgrade.setTextColor(getResources().getColor(R.color.six_three));
                upgradeView.setVisibility(View.INVISIBLE);
                textNothing.setTextColor(getResources().getColor(R.color.six_three));
                nothingView.setVisibility(View.INVISIBLE);
                textMoney.setTextColor(getResources().getColor(R.color.them_jk_red));
                moneyView.setVisibility(View.VISIBLE);
                break;
        }
        // Maps the sort option to the sort key. Tab taps leave type unchanged.
        switch (view.getId()){
            case R.id.normal:
                type = "1";
                break;
            case R.id.upgrade:
                type = "2";
                break;
            case R.id.nothing:
                type = "3";
                break;
            case R.id.llMoney:
                type = "4";
                break;
        }
        // The tab highlight itself changes only when the response for this request arrives.
        handleData();

    }


}
