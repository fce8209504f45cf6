/*
 * Shows a paged, pull-to-refresh list of the current user's open lawsuit tasks. A row's dispose
 * button opens the handling screen, and the title bar's forward button opens the history list.
 * regEvent attaches the listeners before handleNet sends the first request with the shared
 * pageNumber, and the presenter answers through onLawsuitList or onLawsuitListError. onRefresh
 * resets pageNumber to 1 and onLoadMore advances it, while the answer handler checks the
 * SmartRefreshLayout state to choose between replacing and appending rows, and to switch load-more
 * off after the last page.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bradedex.housekeeper.manager.bean.LawsuitTaskBean;
import com.bradedex.housekeeper.manager.constract.LawsuitListContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.LawsuitListTaskPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class LawsuitListActivity extends BaseActivity<LawsuitListContract.View, LawsuitListTaskPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, LawsuitListContract.View, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {


    private BaseQuickAdapter<LawsuitTaskBean, BaseViewHolder> baseQuickAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * The 1-based page requested next. Only onRefresh and onLoadMore change it, and onLawsuitList
     * compares it with pageMaxNumber.
     */
    private int pageNumber = 1;

    /**
     * Page count reported by the last answer, used to detect the final page.
     */
    private int pageMaxNumber;

    @BindView(R.id.loading)
    LoadingLayout loading;

    private String handlePersonFormat = "%s  %s";
    /**
     * Joins the region and project names with two spaces between them.
     */
    private String locationFormat = "%s  %s";
    private String save2Data = "%.2f";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData, regEvent and handleNet all use the bound smart, loading and recyclerView
        // fields, so they must run after super.onCreate.
        super.onCreate(savedInstanceState);
        initData();
        regEvent();
        handleNet();

    }

    @Override
    public LawsuitListTaskPresenter initPresenter() {
        return new LawsuitListTaskPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("诉讼任务");
        showBackwardViewIco(R.drawable.back_image);
        // The forward view labelled as history leads to onForward, which opens
        // LawsuitHistoryListActivity.
        showForwardView("历史", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void initData() {
        baseQuickAdapter = new BaseQuickAdapter<LawsuitTaskBean, BaseViewHolder>(R.layout.item_lawsuit_list) {

            @Override
            protected void convert(BaseViewHolder helper, LawsuitTaskBean item) {
                // Only dispose is a child click target, so onItemChildClick never sees taps
                // elsewhere in the row.
                helper.addOnClickListener(R.id.dispose);
                TextView dispose = helper.getView(R.id.dispose);
                TextView address = helper.getView(R.id.address);
                TextView location = helper.getView(R.id.location);
                TextView money = helper.getView(R.id.money);
                TextView time = helper.getView(R.id.time);
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView upgradeType = helper.getView(R.id.upgradeType);
                // The dispose button appears only when isLetter() is true and getLast() is false;
                // otherwise the row offers no way to open the handling screen.
                dispose.setVisibility(item.isLetter() && !item.getLast() ? View.VISIBLE : View.GONE);
                address.setText(item.getHousesName());
                location.setText(String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName()));
                money.setText(TextSplitUtil.splitTextColor("欠费金额：¥" + item.getArrearsAmount()));
                // tv_status is shown only when getIsSupervise() equals 1. Any other value,
                // including 0, hides it.
                tv_status.setVisibility(item.getIsSupervise() == 1 ? View.VISIBLE : View.GONE);
                upgradeType.setText(item.getNodeName());
                // A null or empty longTime hides the time line. Otherwise isIsOutTime() chooses
                // whether the same value gets the overtime label or the remaining-time label.
                if (!TextUtils.isEmpty(item.getLongTime())) {
                    time.setVisibility(View.VISIBLE);
                    if (item.isIsOutTime()) {
                        time.setText(TextSplitUtil.splitTextColor("超时：" + item.getLongTime()));
                    } else {
                        time.setText(TextSplitUtil.splitTextColor("剩余时间：" + item.getLongTime()));
                    }
                } else {
                    time.setVisibility(View.GONE);
                }
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(this);

        recyclerView.setAdapter(baseQuickAdapter);

        loading.setStatus(0);

    }

    /**
     * 绑定事件监听
     */
    private void regEvent() {
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }


    /**
     * 网络请求
     */
    private void handleNet() {

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("handlerUserId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        // The full-page loading status is set only when smart is idle, so pull-to-refresh and
        // load-more keep their own indicators.
        if (smart.getState() == RefreshState.None) {
            loading.setStatus(4);
        }

        presenter.getLawsuitList(HttpUtils.generateRequestBody(map));

    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        startActivity(new Intent(this, LawsuitHistoryListActivity.class));
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.dispose) {
            LawsuitTaskBean staffTaskBean = baseQuickAdapter.getItem(position);
            Intent intent = new Intent(this, LawsuitDisposeActivity.class);
            // Both ids are sent as String extras, taken from the row's getId() and getNodeId().
            intent.putExtra("taskId", String.valueOf(staffTaskBean.getId()));//taskId
            intent.putExtra("nodeId", String.valueOf(staffTaskBean.getNodeId()));//阶段
            startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lawsuit_list;
    }

    @Override
    public void onLawsuitList(HttpResultPageBean<LawsuitTaskBean> httpResultPageBean) {
        pageMaxNumber = httpResultPageBean.getPageBean().getPages();
        List<LawsuitTaskBean> data = httpResultPageBean.getPageBean().getList();
        // An empty first page clears the rows, ends any refresh and shows status 1. An empty later
        // page falls through and appends nothing.
        if (pageNumber == 1 && (data == null || data.size() == 0)) {
            baseQuickAdapter.setNewData(data);
            smart.finishRefresh();
            loading.setStatus(1);
            return;
        }
        // While load-more runs, the answer is the next page and is appended. Otherwise it replaces
        // every row.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(data);

        } else {
            baseQuickAdapter.setNewData(data);
            // Status 0 is restored only for requests that set status 4 in handleNet.
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(0);
            }
            smart.finishRefresh(true);

        }
        // For example, if getPages() returns 2, then after one load-more pageNumber is 2. The
        // footer is marked as having no more data until onRefresh clears it.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLawsuitListError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        // A failed load-more or refresh only ends its own indicator, and a failed load-more steps
        // pageNumber back. Any other failure uses the same status as an empty first page, and
        // onReload resends with the current pageNumber.
        if (smart.getState() == RefreshState.Loading) {
            pageNumber--;
            smart.finishLoadMore(false);
        } else if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else {
            loading.setStatus(1);
        }
    }

    @Override
    public void onReload(View v) {
        handleNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        // Resets the no-more-data flag set at the last page, so scrolling can load further pages
        // again.
        smart.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before handleNet, so the request asks for the following page.
        pageNumber++;
        handleNet();
    }
}
