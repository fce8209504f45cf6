/*
 * Shows a paged, pull-to-refresh list of audits requested with state "0" for the current user and
 * project, opening a detail screen with the chosen audit's id. The title bar's forward button
 * opens ManagerAuditHistoryListActivity. handleNet builds each request from the shared pageNumber,
 * and onManagerAuditList replaces or appends rows depending on whether a load-more gesture is
 * running. Refresh resets to page 1, load more increments, and reaching pageMaxNumber switches
 * load more off.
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
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ManagerAuditPresenter;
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
 * 经办审核列表
 */

public class ManagerAuditListActivity extends BaseActivity<ManagerAuditListConstract.View, ManagerAuditPresenter> implements ManagerAuditListConstract.View, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {
    /**
     * Created once in initData; setNewData replaces rows for page 1 or a refresh, addData appends
     * load-more pages.
     */
    private BaseQuickAdapter<ManagerAuditBean, BaseViewHolder> baseQuickAdapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * 1-based page sent in every request; reset by onRefresh, incremented by onLoadMore.
     */
    private int pageNumber = 1;
    private String handlePersonFormat = "%s  %s";
    private String locationFormat = "%s  %s";
    /**
     * Two-decimal pattern applied to the arrears amount in convert.
     */
    private String save2Data = "%.2f";
    /**
     * Page count from the latest response; load more stops once pageNumber reaches it.
     */
    private int pageMaxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the history list, the first request goes out before listeners are registered;
        // both run inside onCreate on the main thread, so no gesture arrives in between.
        initData();
        handleNet();
        regEvent();
    }

    @Override
    public ManagerAuditPresenter initPresenter() {
        return new ManagerAuditPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("审核列表");
        showBackwardViewIco(R.drawable.back_image);
        // The forward label opens the history list through onForward.
        showForwardView("历史", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        baseQuickAdapter = new BaseQuickAdapter<ManagerAuditBean, BaseViewHolder>(R.layout.list_item_manager_audit) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerAuditBean bean) {
                // dispose is the only child registered, so it is the one click onItemChildClick
                // handles.
                helper.addOnClickListener(R.id.dispose);
                TextView address = helper.getView(R.id.address);
                TextView location = helper.getView(R.id.location);
                TextView money = helper.getView(R.id.money);
                TextView time = helper.getView(R.id.time);
                TextView handle = helper.getView(R.id.tv_handle_person);
                TextView upgrade = helper.getView(R.id.tv_upgrade);
                TextView upgradeType = helper.getView(R.id.upgradeType);
                address.setText(bean.getHousesName());
                location.setText(String.format(locationFormat, bean.getRegionalOrganizationName(), bean.getProjectOrganizationName()));
                // Double.valueOf yields a Double for %.2f, e.g. 1234.5 becomes "1234.50";
                // String.format uses the default locale, so the decimal separator can differ.
                money.setText(TextSplitUtil.splitTextColor("欠费金额：¥" + String.format(save2Data, Double.valueOf(bean.getArrearsAmount()))));
                time.setText(TextSplitUtil.splitTextColor("欠费时长：" + bean.getArrearTime() + "天"));
                // Handler name and role are set as plain text here, with no splitTextColor call.
                handle.setText(String.format(handlePersonFormat, bean.getHandlerUserName(), bean.getHandlerRoleName()));
                upgradeType.setText(bean.getTypeText());
                upgrade.setText(bean.getNextUserName() + "  " + bean.getNextRoleName());
            }
        };
        // Ten default-constructed beans show until the first response replaces them; convert runs
        // on them too, so every getter it uses must work on an unset bean.
        List<ManagerAuditBean> testList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            testList.add(new ManagerAuditBean());
        }
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setNewData(testList);
        recyclerView.setAdapter(baseQuickAdapter);
        // handleNet follows immediately and switches to status 4 if the refresh layout is idle.
        loading.setStatus(0);
    }

    private void regEvent() {
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }

    /**
     * Asks for 10 rows of pageNumber filtered by user id, the user's left org id as
     * projectOrganizationId, and state "0". Status 4 is shown only when no refresh or load-more
     * gesture is active.
     */
    private void handleNet() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        params.put("projectOrganizationId",CommonlyUtils.getUserInfo(this).getLeftOrgId());
        params.put("state", "0");
        if (smart.getState() == RefreshState.None)
            loading.setStatus(4);
        presenter.getManagerAuditList(HttpUtils.generateRequestBody(params));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_audit_list;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        startActivity(new Intent(this, ManagerAuditHistoryListActivity.class));
    }

    @Override
    public void onManagerAuditList(HttpResultPageBean<ManagerAuditBean> managerAuditBeanHttpResult) {
        // Stored first, so the page count updates even when page 1 comes back empty.
        pageMaxNumber = managerAuditBeanHttpResult.getPageBean().getPages();
        List<ManagerAuditBean> data = managerAuditBeanHttpResult.getPageBean().getList();
        // An empty first page shows status 1 and returns before touching the adapter; empty later
        // pages append nothing.
        if (pageNumber == 1 && (data == null || data.size() == 0)) {
            loading.setStatus(1);
            smart.finishRefresh(true);
            return;
        }
        // Loading state means load more, so rows are appended; otherwise they replace the list.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(data);
        } else {
            baseQuickAdapter.setNewData(data);
            if (smart.getState() == RefreshState.None)
                loading.setStatus(0);
            smart.finishRefresh(true);
        }
        // Example: with 2 pages, after page 2 loads 2 >= 2 and load more is disabled until
        // onRefresh clears it.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onManagerAuditListError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        if (smart.getState() == RefreshState.Loading) {
            pageNumber--;
            smart.finishLoadMore(false);
        }
        smart.finishRefresh(false);
        // Same status as an empty first page; onReload then repeats handleNet with the current
        // pageNumber.
        loading.setStatus(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.dispose) {
            ManagerAuditBean bean = baseQuickAdapter.getItem(position);
            Intent intent = new Intent(this,ManagerAuditDetailActivity.class);
            // Only the id travels, converted to a string under "extraId".
            intent.putExtra("extraId",String.valueOf(bean.getId()));
            startActivity(intent);
        }
    }

    @Override
    public void onReload(View v) {
        handleNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Undoes finishLoadMoreWithNoMoreData so load more works again after returning to page 1.
        smart.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it; the reply is appended because the layout is
        // then in Loading state.
        pageNumber++;
        handleNet();
    }
}
