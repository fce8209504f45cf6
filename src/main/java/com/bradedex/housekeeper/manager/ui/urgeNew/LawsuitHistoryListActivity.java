/*
 * Shows a paged, pull-to-refresh list of lawsuit tasks the current user has handled, and opens a
 * detail screen for a tapped row. onCreate builds the adapter, sends the first request and then
 * attaches the refresh, load-more and reload listeners. Every request goes through handleNet,
 * which reads the shared pageNumber field, and the presenter answers through onLawsuitHistoryList
 * or onLawsuitHistoryListError. onRefresh resets pageNumber to 1 and onLoadMore advances it, while
 * the answer handler reads the SmartRefreshLayout state to decide whether to replace or append
 * rows and when to stop offering more pages.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LawsuitHistoryTaskBean;
import com.bradedex.housekeeper.manager.constract.LawsuitHistoryListContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.LawsuitHistoryListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class LawsuitHistoryListActivity extends BaseActivity<LawsuitHistoryListContract.View, LawsuitHistoryListPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, LawsuitHistoryListContract.View, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {


    private BaseQuickAdapter<LawsuitHistoryTaskBean, BaseViewHolder> baseQuickAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * The 1-based page sent with the next request. Only onRefresh and onLoadMore change it, and it
     * is read back when the answer arrives to decide between replacing and appending, and to
     * detect the last page.
     */
    private int pageNumber = 1;

    /**
     * Total page count from the last answer; once pageNumber reaches it, load-more is switched
     * off.
     */
    private int pageMaxNumber;

    @BindView(R.id.loading)
    LoadingLayout loading;

    private String handlePersonFormat = "%s  %s";
    /**
     * Joins the region and project names with two spaces, so "North" and "Tower 5" give "North
     * Tower 5".
     */
    private String locationFormat = "%s  %s";
    private String save2Data = "%.2f";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData and handleNet use the recyclerView, smart and loading fields, so they need
        // those views bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        initData();
        // The first request is sent before the listeners are attached; smart is still idle then,
        // so handleNet shows the full-page loading status.
        handleNet();
        regEvent();

    }

    @Override
    public LawsuitHistoryListPresenter initPresenter() {
        return new LawsuitHistoryListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("经办诉讼任务");
        showBackwardViewIco(R.drawable.back_image);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void initData() {
        baseQuickAdapter = new BaseQuickAdapter<LawsuitHistoryTaskBean, BaseViewHolder>(R.layout.item_lawsuit_history) {

            @Override
            protected void convert(BaseViewHolder helper, LawsuitHistoryTaskBean item) {
                // Registers the detail row as a child click target, so taps on it reach
                // onItemChildClick with the row position.
                helper.addOnClickListener(R.id.rl_do_detail);
                TextView tv_cb_name = helper.getView(R.id.tv_cb_name);
                TextView tv_location = helper.getView(R.id.tv_location);
                TextView tv_money = helper.getView(R.id.tv_money);
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView tv_time_out = helper.getView(R.id.tv_time_out);
                LinearLayout ll_time_out = helper.getView(R.id.ll_time_out);
                tv_cb_name.setText(item.getHousesName());
                tv_location.setText(String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName()));
                tv_money.setText("¥" + item.getArrearsAmount());
                tv_status.setText(item.getTaskStateName());

                // Only task states 3 and 4 show the elapsed-time row. Every other state hides it
                // explicitly, because a recycled row may still show it from an earlier item.
                if (item.getTaskState() == 3 || item.getTaskState() == 4) {
                    tv_time_out.setText(item.getLongTime());
                    ll_time_out.setVisibility(View.VISIBLE);
                } else {
                    ll_time_out.setVisibility(View.GONE);
                }

            }
        };
        baseQuickAdapter.setOnItemChildClickListener(this);

        recyclerView.setAdapter(baseQuickAdapter);

        loading.setStatus(0);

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
        // The full-page loading status is set only when no pull-to-refresh or load-more is
        // running, so those gestures keep their own indicator instead.
        if (smart.getState() == RefreshState.None) {
            loading.setStatus(4);
        }

        presenter.getLawsuitHistoryList(HttpUtils.generateRequestBody(map));

    }


    /**
     * 绑定事件监听
     */
    private void regEvent() {
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_do_detail) {
            LawsuitHistoryTaskBean item = baseQuickAdapter.getItem(position);
            Intent intent = new Intent(this, LawsuitHistoryDetailActivity.class);
            // The id travels as a String extra, so the detail screen has to read it as a String.
            intent.putExtra("taskId", String.valueOf(item.getTaskId()));//taskId
            intent.putExtra(LawsuitHistoryDetailActivity.MODE, 45568);
            startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lawsuit_history_list;
    }

    @Override
    public void onLawsuitHistoryList(HttpResultPageBean<LawsuitHistoryTaskBean> httpResultPageBean) {
        pageMaxNumber = httpResultPageBean.getPageBean().getPages();
        List<LawsuitHistoryTaskBean> data = httpResultPageBean.getPageBean().getList();
        // An empty first page clears the list, ends any refresh and puts loading into status 1
        // instead. An empty later page falls through and appends nothing.
        if (pageNumber == 1 && (data == null || data.size() == 0)) {
            baseQuickAdapter.setNewData(data);
            smart.finishRefresh();
            loading.setStatus(1);
            return;
        }
        // A running load-more means this answer is the next page, so it is appended. Otherwise
        // (first load, reload or refresh) it replaces all rows.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(data);

        } else {
            baseQuickAdapter.setNewData(data);
            // Status 0 is restored only for requests started while smart was idle, which are the
            // same requests that set status 4 in handleNet.
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(0);
            }
            smart.finishRefresh(true);

        }
        // For example, with getPages() returning 3, the answer for page 3 leaves pageNumber at 3.
        // The footer is then marked as having no more data, and onLoadMore stops firing until
        // onRefresh clears the flag.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLawsuitHistoryListError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        // A failed load-more or refresh only ends its own indicator, and a failed load-more steps
        // pageNumber back. Any other failure sets the same status as an empty first page, and
        // onReload then repeats handleNet with whatever pageNumber currently holds.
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
        // Clears the no-more-data flag set when the last page was reached, so load-more works
        // again after a refresh.
        smart.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the request, so handleNet asks for the page after the last one shown.
        pageNumber++;
        handleNet();
    }
}
