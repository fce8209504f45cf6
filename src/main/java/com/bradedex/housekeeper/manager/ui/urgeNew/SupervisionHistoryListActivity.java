/*
 * Shows the current user's past supervision tasks in a paged list with pull-to-refresh and
 * load-more. initView builds the adapter, attaches listeners and requests page 1. handleData sends
 * the user id, page size and page number, and the presenter's callbacks then replace or append
 * rows depending on whether a load-more is running, or switch the loading layout to an empty or
 * failure state. pageNumber is the shared paging cursor: refresh resets it to 1 and load-more
 * increments it before requesting. Tapping a row's detail button opens the detail screen for that
 * task.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.SupervisionHistoryBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.SupervisionHistoryContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.SupervisionHistoryPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史督办列表
 */
public class SupervisionHistoryListActivity extends BaseActivity<SupervisionHistoryContract.IView, SupervisionHistoryPresenter> implements SupervisionHistoryContract.IView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * One-based page cursor. Only onRefresh and onLoadMore change it, each just before calling
     * handleData.
     */
    private int pageNumber = 1;
    private String moneyFormat = "¥%s";
    private String handlePersonFormat = "%s %s";
    //区域公司 + 项目公司
    private String locationFormat = "%s %s";
    private String save2Data = "%.2f";
    private BaseQuickAdapter<SupervisionHistoryBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Total page count from the last successful response, compared with pageNumber to stop
     * load-more.
     */
    private int pageMaxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public SupervisionHistoryPresenter initPresenter() {
        return new SupervisionHistoryPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("历史督办列表");
        showBackwardViewIco(R.drawable.back_image);
        // Order matters: the adapter must exist before initListener attaches to it, and the first
        // request comes last.
        initData();
        initListener();
        handleData();
    }

    private void initData() {
        //初始化recyclerView的layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        baseQuickAdapter = new BaseQuickAdapter<SupervisionHistoryBean, BaseViewHolder>(R.layout.item_db_history) {
            @Override
            protected void convert(BaseViewHolder helper, SupervisionHistoryBean item) {
                // Registers the detail button so its taps reach onItemChildClick with the row
                // position.
                helper.addOnClickListener(R.id.tv_db_detail);
                try {
                    TextView tvDbTaskName = helper.getView(R.id.tv_db_task_name);
                    TextView tvStatus = helper.getView(R.id.tv_status);
                    TextView tvLocation = helper.getView(R.id.tv_location);
                    TextView tvNoMoney = helper.getView(R.id.tv_no_money);
                    TextView tvProcessorPeople = helper.getView(R.id.tv_processor_people);
                    TextView tvProcessLeftTime = helper.getView(R.id.tv_timeout_time);
                    TextView tvCreateTime = helper.getView(R.id.tv_db_time);
                    // taskType 1 shows the first label; any other value shows the second.
                    tvStatus.setText(item.getTaskType() == 1 ? "催费" : "诉讼");
                    tvDbTaskName.setText(item.getHousesName());
                    tvLocation.setText(String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName()));
                    // The amount gets a ¥ prefix, and the handler is shown as name and role
                    // separated by a space.
                    tvNoMoney.setText(String.format(moneyFormat, item.getArrearsAmount()));
                    tvProcessorPeople.setText(String.format(handlePersonFormat, item.getHandlerUserName(), item.getHandlerRoleName()));
                    tvProcessLeftTime.setText(item.getProcessLeftTime());
                    tvCreateTime.setText(item.getCreateTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void initListener() {
        baseQuickAdapter.setOnItemChildClickListener(this);
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
    }

    private void handleData() {
        Map<String, String> map = new HashMap<>();
        map.put("handlerUserId", MyApplication.getUserId_2());
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNumber", String.valueOf(pageNumber));
        // Status 4 is set only when no refresh or load-more gesture is active, that is on the
        // first load and on reload. Pulls keep their own indicator instead.
        if (smart.getState() == RefreshState.None) {
            loading.setStatus(4);
        }
        presenter.getSupervisionHistory(HttpUtils.generateRequestBody(map));
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supervision_history_list;
    }

    @Override
    public void onSupervisionHistory(HttpResultPageBean<SupervisionHistoryBean> ret) {
        // The page count is taken from every response, so it follows changes on the server.
        pageMaxNumber = ret.getPageBean().getPages();
        List<SupervisionHistoryBean> totalList = ret.getPageBean().getList();
        // State Loading means a load-more is running, so the new page is appended. In every other
        // case (first load, refresh or reload) the list is replaced.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(totalList);
        } else {
            baseQuickAdapter.setNewData(totalList);
            // The loading layout moves to status 0 only after a load that was not started by a
            // gesture.
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(0);
            }
            smart.finishRefresh(true);
        }
        // Once the current page reaches the page count, load-more is closed. For example, with 3
        // pages the second load-more brings pageNumber to 3 and stops further loads until
        // onRefresh clears the flag.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onEmptyData() {
        // Ends whichever gesture is running as failed.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(false);
        }
        // The empty text and status 1 appear only for the first page, so an empty later page
        // leaves the rows already loaded visible.
        if (pageNumber == 1) {
            loading.setEmptyText("暂无历史督办记录");
            loading.setStatus(1);
        }
    }

    @Override
    public void onFail(String msg) {
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh(false);
        } else if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(false);
        }
        // A failure sets status 2 whatever page was requested.
        loading.setStatus(2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_db_detail) {
            // position indexes the adapter's data, which holds every loaded page in order.
            SupervisionHistoryBean supervisionHistoryBean = baseQuickAdapter.getData().get(position);
            // The row is converted to an ExecutedBean for SupervisionDetailActivity and sent with
            // page_type 1.
            ExecutedBean executedBean=new ExecutedBean(supervisionHistoryBean);
            Intent intent = new Intent(this, SupervisionDetailActivity.class);
            intent.putExtra("SupervisionTaskBean", executedBean);
            intent.putExtra("page_type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the cursor and the no-more-data flag, so a list that had reached its end can page
        // again.
        pageNumber = 1;
        smart.setNoMoreData(false);
        handleData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor advances before the request, so onSupervisionHistory compares the new page
        // number against the page count.
        pageNumber++;
        handleData();
    }

    @Override
    public void onReload(View v) {
        // Reload starts again from the first page, since its result replaces the whole list.
        pageNumber = 1;
        handleData();
    }
}
