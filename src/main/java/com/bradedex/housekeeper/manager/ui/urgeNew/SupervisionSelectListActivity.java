/*
 * Shows a paged list of ExecutedBean tasks for the user's project, lets the user tick tasks one by
 * one or all at once, and passes the ticked ones to SupervisionDetailPushActivity. onCreate runs
 * initData, regEvent and handleNet in that order, since regEvent registers a listener on the
 * adapter that initData builds. handleNet sends pageNumber and pageSize in the request, and the
 * reply comes back through onExecutedList or onExecutedListError. Refresh resets pageNumber to 1
 * and load-more increments it. The selection lives both in each bean's checked flag and in
 * executedBeanList, and the checkbox handlers keep the two in step.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UnExecutedBean;
import com.bradedex.housekeeper.manager.constract.SupervisionSelectListContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.SupervisionSelectListPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 督办任务
 */
public class SupervisionSelectListActivity extends BaseActivity<SupervisionSelectListContract.View, SupervisionSelectListPresenter> implements SupervisionSelectListContract.View, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_urge_task)
    TextView tvUrgeTask;
    @BindView(R.id.viewPet1)
    View viewPet1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_suit_task)
    TextView tvSuitTask;
    @BindView(R.id.viewPet2)
    View viewPet2;
    @BindView(R.id.rl_select_tab)
    RelativeLayout rlSelectTab;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_supervision)
    TextView tvSupervision;
    @BindView(R.id.rl_bottom_funcation)
    RelativeLayout rlBottomFuncation;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Adapter attached to the recycler view; its data is the source for select-all and for row
     * clicks.
     */
    private BaseQuickAdapter<ExecutedBean, BaseViewHolder> arrearsDetailAdapter;
    private BaseQuickAdapter<UnExecutedBean, BaseViewHolder> arrearsRecordAdapter;
    /**
     * 1-based page that handleNet requests next; onRefresh resets it to 1 and onLoadMore
     * increments it before the request.
     */
    private int pageNumber = 1;
    /**
     * Total page count from the last response; once pageNumber reaches it, load-more is closed
     * with no more data.
     */
    private int pageMaxNumber;
    private int pageSize = 10;
    private String moneyFormat = "¥%s";
    /**
     * Joins handler user name and role name with one space, e.g. "A" and "B" give "A B".
     */
    private String handlePersonFormat = "%s %s";
    /**
     * Joins the regional and project organization names with one space.
     */
    private String locationFormat = "%s %s";
    /**
     * Ticked tasks sent on to SupervisionDetailPushActivity; the entries are the same bean objects
     * the adapter holds, so their checked flags change along with this list.
     */
    private List<ExecutedBean> executedBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before regEvent, which calls setOnItemChildClickListener on the adapter created
        // here.
        initData();
        regEvent();
        handleNet();
    }

    @Override
    public SupervisionSelectListPresenter initPresenter() {
        return new SupervisionSelectListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("督办任务");
        showBackwardViewIco(R.drawable.back_image);
        // Right-hand title action; onForward opens the history list.
        showForwardView("历史", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initData() {
        arrearsDetailAdapter = new BaseQuickAdapter<ExecutedBean, BaseViewHolder>(R.layout.item_supervision_task_list) {
            @Override
            protected void convert(BaseViewHolder helper, ExecutedBean item) {
                helper.addOnClickListener(R.id.tv_db);
                helper.addOnClickListener(R.id.detail);
                helper.addOnClickListener(R.id.rl_container);
                // Fetched outside the try so the listener below is still attached even if filling
                // the texts throws.
                CheckBox checkBox = helper.getView(R.id.checkBox);
                try {
                    TextView tvHouse = helper.getView(R.id.address);
                    TextView tvType = helper.getView(R.id.tv_status);
                    TextView tvLocation = helper.getView(R.id.location);
                    TextView tvProcessor = helper.getView(R.id.tv_processor_people);
                    TextView overtime = helper.getView(R.id.overtime);
                    // Restores the tick from the bean so that a recycled row shows its own task's
                    // state.
                    checkBox.setChecked(item.isChecked());
                    // A taskType of 1 shows the first label; any other value, including 0, shows
                    // the second.
                    String type = item.getTaskType() == 1 ? "催费" : "诉讼";
                    tvType.setText(type);
                    tvHouse.setText(item.getHousesName());
                    String location = String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName());
                    tvLocation.setText(location);
                    String person = String.format(handlePersonFormat, item.getHandlerUserName(), item.getHandlerRoleName());
                    tvProcessor.setText(TextSplitUtil.splitTextColor(person, 0xff333333));
                    // The overtime text shows only when isOverTime is exactly 1; otherwise the
                    // view is GONE and takes no space.
                    if (item.getIsOverTime() == 1) {
                        overtime.setVisibility(View.VISIBLE);
                        overtime.setText(TextSplitUtil.splitTextColor(item.getProcessLeftTime()));
                    } else {
                        overtime.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Read when the change happens, not captured at bind time, because the
                        // holder may have moved or been recycled since.
                        int position = helper.getAdapterPosition();
                        // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to a
                        // row, so the change is ignored.
                        if (position == -1) {
                            return;
                        }
                        ExecutedBean dataBean = (ExecutedBean) SupervisionSelectListActivity.this.arrearsDetailAdapter.getItem(position);
                        if (isChecked) {
                            // Compares ids so a task already selected is not added twice; e.g.
                            // rebinding a ticked row fires this again and returns here.
                            for (ExecutedBean item : executedBeanList) {
                                if (item.getId() == dataBean.getId()) {
                                    return;
                                }
                            }
                            dataBean.setChecked(true);
                            executedBeanList.add(dataBean);
                        } else {
                            // The iterator allows removal during the loop without
                            // ConcurrentModificationException, and it removes every entry with
                            // that id, not just the first.
                            for (Iterator<ExecutedBean> iterator = executedBeanList.iterator(); iterator.hasNext(); ) {
                                ExecutedBean item = iterator.next();
                                if (item.getId() == dataBean.getId()) {
                                    iterator.remove();
                                    item.setChecked(false);
                                }
                            }
                        }
                    }
                });
            }
        };
        arrearsRecordAdapter = new BaseQuickAdapter<UnExecutedBean, BaseViewHolder>(R.layout.item_supervision_task_list) {
            @Override
            protected void convert(BaseViewHolder holder, UnExecutedBean item) {
            }
        };
        recyclerView.setAdapter(arrearsDetailAdapter);
    }

    private void regEvent() {
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
        // The activity's checkBox field is the select-all control handled by onCheckedChanged
        // below; row checkboxes use their own listeners.
        checkBox.setOnCheckedChangeListener(this);
        arrearsDetailAdapter.setOnItemChildClickListener(this);
    }

    private void handleNet() {
        // The request body carries the page size, the page number and the project id from the
        // stored user's getLeftOrgId.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("projectId", CommonlyUtils.getUserInfo(SupervisionSelectListActivity.this).getLeftOrgId());
        // The loading layout status is set only when no refresh or load-more is under way, i.e. on
        // the first load or a reload; otherwise the refresh header or footer shows progress.
        if (smart.getState() == RefreshState.None) {
            loading.setStatus(4);
        }
        ((SupervisionSelectListPresenter) presenter).getExecutedList(HttpUtils.generateRequestBody(map));
    }

    @OnClick(R.id.tv_supervision)
    protected void onSupervision(View view) {
        // With an empty selection the user only gets a prompt and no screen opens.
        if(executedBeanList.size() == 0){
            Toast.makeText(this, "请选择要督办的任务", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this,SupervisionDetailPushActivity.class);
        // The receiving screen reads the ticked tasks under the key "dataBean".
        intent.putExtra("dataBean", (Serializable) executedBeanList);
        startActivity(intent);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        Intent intent = new Intent(this, SupervisionHistoryListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onExecutedList(HttpResultPageBean<ExecutedBean> bean) {
        // Total pages are stored before the empty check, so later page comparisons always use the
        // latest count.
        pageMaxNumber = bean.getPageBean().getPages();
        List<ExecutedBean> list = bean.getPageBean().getList();
        // An empty first page clears the adapter data and the selection, finishes the refresh,
        // sets loading status 1 and returns early.
        if (pageNumber == 1 && (list == null || list.size() == 0)) {
            executedBeanList.clear();
            arrearsDetailAdapter.setNewData(null);
            smart.finishRefresh(true);
            loading.setStatus(1);
            return;
        }
        // Load-more appends the page; any other state replaces the data, e.g. pull-to-refresh or
        // the first load with pageNumber 1.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            arrearsDetailAdapter.addData(list);
        } else {
            executedBeanList.clear();
            arrearsDetailAdapter.setNewData(list);
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(0);
            }
            smart.finishRefresh(true);
        }
        // E.g. with 3 pages, receiving page 3 closes load-more and marks no more data; onRefresh
        // clears that flag again.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onUnExecutedList(HttpResultPageBean<UnExecutedBean> bean) {
        pageMaxNumber = bean.getPageBean().getPages();
        List<UnExecutedBean> list = bean.getPageBean().getList();
        if (pageNumber == 1 && (list == null || list.size() == 0)) {
            loading.setStatus(1);
            return;
        }
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            arrearsRecordAdapter.addData(list);
        } else {
            arrearsRecordAdapter.setNewData(list);
            if (smart.getState() == RefreshState.None) {
                loading.setStatus(0);
            }
            smart.finishRefresh(true);
        }
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onExecutedListError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (smart.getState() == RefreshState.Loading) {
            pageNumber--;
            smart.finishLoadMore(false);
        } else {
            smart.finishRefresh(false);
        }
        // Sets loading status 1, the same status that an empty first page uses.
        loading.setStatus(1);
    }

    @Override
    public void onUnExecutedListError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        loading.setStatus(1);
    }

    @Override
    public void onReload(View v) {
        handleNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 and clearing the no-more-data flag lets load-more work again after
        // the list was used up.
        pageNumber = 1;
        smart.setNoMoreData(false);
        handleNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so handleNet asks for the next page; the layout is then
        // in Loading state, which makes onExecutedList append.
        pageNumber++;
        handleNet();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<ExecutedBean> data = arrearsDetailAdapter.getData();
        executedBeanList.clear();
        for (ExecutedBean item : data) {
            item.setChecked(isChecked);
            if (isChecked) {
                executedBeanList.add(item);
            }
        }
        // Rebinds every row so the row checkboxes show the new flags.
        arrearsDetailAdapter.setNewData(data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row container opens the detail screen; clicks on tv_db and detail also arrive
        // here but do nothing.
        if (view.getId() == R.id.rl_container){
            ExecutedBean item = arrearsDetailAdapter.getItem(position);
            Intent intent = new Intent(SupervisionSelectListActivity.this,SupervisionDetailActivity.class);
            intent.putExtra("SupervisionTaskBean",item);
            // The detail screen receives the task bean together with page_type 1.
            intent.putExtra("page_type",1);
            startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supervision_select_list;
    }
}
