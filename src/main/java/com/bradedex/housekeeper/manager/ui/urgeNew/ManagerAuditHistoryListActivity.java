/*
 * Shows a paged, pull-to-refresh list of past audit records requested for the current user id, and
 * opens a detail screen for a tapped row. onCreate builds the adapter, wires the refresh,
 * load-more and reload listeners, then asks for page 1. Every request goes through handleNet,
 * which reads the shared pageNumber. The result lands in onManagerAuditHistory, which replaces or
 * appends rows depending on the SmartRefreshLayout state. pageNumber and pageMaxNumber are the
 * only paging state: refresh resets to page 1, load more moves forward, and reaching the last page
 * turns load more off.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditHistoryContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ManagerAuditHistoryPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 经办审核历史列表
 */
public class ManagerAuditHistoryListActivity extends BaseActivity<ManagerAuditHistoryContract.View, ManagerAuditHistoryPresenter> implements BaseQuickAdapter.OnItemChildClickListener, ManagerAuditHistoryContract.View, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {
    /**
     * Built once in initData and reused for every page: setNewData replaces the rows for page 1 or
     * a refresh, and addData appends a load-more page.
     */
    private BaseQuickAdapter<ManagerAuditHistoryBean, BaseViewHolder> baseQuickAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * 1-based page sent with each request; onRefresh resets it to 1 and onLoadMore increments it
     * before calling handleNet.
     */
    private int pageNumber = 1;
    /**
     * Total page count from the latest response; once pageNumber reaches it, load more is switched
     * off.
     */
    private int pageMaxNumber;
    /**
     * Joins two values with two spaces, e.g. "A" and "B" give "A  B"; a null argument prints as
     * "null".
     */
    private String handlePersonFormat = "%s  %s";
    private String locationFormat = "%s  %s";
    private String save2Data = "%.2f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData and handleNet use recyclerView, smart and loading, so the bound fields must be
        // set before them; here the listeners are registered before the first request is sent.
        super.onCreate(savedInstanceState);
        initData();
        regEvent();
        handleNet();
    }

    @Override
    public ManagerAuditHistoryPresenter initPresenter() {
        return new ManagerAuditHistoryPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("经办审核列表");
        showBackwardViewIco(R.drawable.back_image);
        loading.setStatus(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        // Ten default-constructed beans fill the list until the first response calls setNewData;
        // convert runs on them too, so every getter it uses must work on an unset bean.
        List<ManagerAuditHistoryBean> testList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            testList.add(new ManagerAuditHistoryBean());
        }
        baseQuickAdapter = new BaseQuickAdapter<ManagerAuditHistoryBean, BaseViewHolder>(R.layout.list_item_manager_audit_history) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerAuditHistoryBean bean) {
                // Registering tv_detail is what routes its taps to onItemChildClick.
                helper.addOnClickListener(R.id.tv_detail);
                TextView address = helper.getView(R.id.address);
                TextView location = helper.getView(R.id.location);
                TextView money = helper.getView(R.id.money);
                TextView time = helper.getView(R.id.time);
                TextView handle = helper.getView(R.id.tv_handle_person);
                TextView upgrade = helper.getView(R.id.tv_upgrade);
                TextView upgradeType = helper.getView(R.id.upgradeType);
                TextView tv_audit_time = helper.getView(R.id.tv_audit_time);
                address.setText(bean.getHousesName());
                location.setText(String.format(locationFormat, bean.getRegionalOrganizationName(), bean.getProjectOrganizationName()));
                // The amount is concatenated as returned, unlike the audit list, which formats it
                // to two decimals.
                money.setText(TextSplitUtil.splitTextColor("欠费金额：¥" + bean.getArrearsAmount()));
                time.setText(TextSplitUtil.splitTextColor("欠费时长：" + bean.getArrearTime() + "天"));
                // The two-argument splitTextColor passes 0xFF333333 as the color; the one-argument
                // calls above leave the color to the utility.
                handle.setText(TextSplitUtil.splitTextColor("当前处理人：" + String.format(handlePersonFormat, bean.getStartUserName(), bean.getStartRoleName()), 0xFF333333));
                upgradeType.setText(bean.getStateText());
                // State 1 gets 0xFF7FA552; every other state gets 0xFFD71438.
                upgradeType.setTextColor(bean.getState() == 1 ? 0xFF7FA552 : 0xFFD71438);
                upgrade.setText(TextSplitUtil.splitTextColor("升级：" + bean.getNextUserName() + "  " + bean.getNextRoleName(), 0xFF333333));
                tv_audit_time.setText(bean.getCreateTime());
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setNewData(testList);
        recyclerView.setAdapter(baseQuickAdapter);
        // handleNet runs right after this and sets status 4 again if the refresh layout is idle.
        loading.setStatus(0);
    }

    private void regEvent() {
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }

    /**
     * Requests 10 rows of pageNumber for the current user. Status 4 is shown only when the refresh
     * layout is idle, so during a pull-to-refresh or load-more gesture the loading layout is left
     * unchanged.
     */
    private void handleNet() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("userId",CommonlyUtils.getUserInfo(this).getUserId());
        if (smart.getState() == RefreshState.None)
            loading.setStatus(4);
        // The outcome is handled by onManagerAuditHistory or onManagerAuditHistoryError.
        presenter.getManagerAuditHistory(HttpUtils.generateRequestBody(params));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_audit_history_list;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_detail) {
            Intent intent = new Intent(this, ManagerAuditHistoryDetailActivity.class);
            // The whole bean is passed as the extra "bean", so ManagerAuditHistoryBean must be
            // Serializable or Parcelable for this putExtra overload to compile.
            intent.putExtra("bean", baseQuickAdapter.getItem(position));
            startActivity(intent);
        }
    }

    @Override
    public void onManagerAuditHistory(HttpResultPageBean<ManagerAuditHistoryBean> managerAuditBeanHttpResult) {
        // pageMaxNumber is stored before anything else, so it is updated even when the first page
        // turns out empty.
        pageMaxNumber = managerAuditBeanHttpResult.getPageBean().getPages();
        List<ManagerAuditHistoryBean> data = managerAuditBeanHttpResult.getPageBean().getList();
        // Only page 1 can end in status 1; an empty later page falls through and appends nothing.
        if (pageNumber == 1 && (data == null || data.size() == 0)) {
            baseQuickAdapter.setNewData(data);
            smart.finishRefresh(true);
            loading.setStatus(1);
            return;
        }
        // Loading means a load-more gesture is running, so the page is appended; any other state
        // is a refresh or a plain request and replaces the rows.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(data);
        } else {
            baseQuickAdapter.setNewData(data);
            // Status 0 is set only when no gesture is active, matching the case where handleNet
            // set status 4.
            if (smart.getState() == RefreshState.None)
                loading.setStatus(0);
            smart.finishRefresh(true);
        }
        // Example: with 3 pages, loading page 3 gives 3 >= 3 and disables load more; a response
        // reporting 0 pages also disables it, since 1 >= 0.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onManagerAuditHistoryError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        if (smart.getState() == RefreshState.Loading) {
            pageNumber--;
            smart.finishLoadMore(false);
            return;
        }
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
            return;
        }
        // Reloading from this state goes through onReload, which repeats handleNet with the
        // current pageNumber.
        loading.setStatus(1);
    }

    @Override
    public void onReload(View v) {
        handleNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Re-enables load more after finishLoadMoreWithNoMoreData turned it off at the last page.
        smart.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so handleNet asks for the next page; the response is
        // appended because the layout state is then Loading.
        pageNumber++;
        handleNet();
    }
}
