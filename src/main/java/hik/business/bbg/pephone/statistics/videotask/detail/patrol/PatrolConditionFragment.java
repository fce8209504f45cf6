/*
 * Shows a paged list of per-organization patrol statistics for one task, and opens a detail screen
 * when a row's button is tapped. The base fragment drives refresh and load-more through
 * requestList. On the first call there is no root node yet, so the presenter fetches it first;
 * obtainRootNodeSuccess stores its org UUID and only then asks for the list. The list endpoint is
 * chosen from the shared task mode at request time. Results come back into
 * onPatrolConditionListSuccess, which replaces or appends adapter data depending on pageNum.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.patrol;

import android.os.Bundle;
import android.view.View;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.detail.list.PatrolDetailContainerActivity;
import hik.business.bbg.pephone.statistics.BaseStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.videotask.TaskModeProvider;

import java.util.List;

public class PatrolConditionFragment extends BaseStatisticsDetailFragment<PatrolConditionContract.View, PatrolConditionPresenter> implements PatrolConditionContract.View, RecyclerAdapter.OnItemClickListener<PatrolStatisticsBean> {

    /**
     * The arguments carry the task id and always switch on the entity select button; initView
     * reads both back under these same keys.
     */
    public static PatrolConditionFragment newInstance(String taskId) {
        PatrolConditionFragment fragment = new PatrolConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_task_id", taskId);
        bundle.putBoolean("intent_show_entity_select", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        showSelect = getArguments().getBoolean("intent_show_entity_select", false);
        // If the base layout has no select button, no adapter or refresh layout is set up and no
        // request is started.
        if (null == btnEntitySelect) {
            return;
        }
        btnEntitySelect.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        taskId = getArguments().getString("intent_task_id");
        initRefreshLayout();
        mAdapter = new PatrolConditionListAdapter(mActivity);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNotifyOnChange(true);
        initRecyclerView(mAdapter, false, "暂无巡查记录");
        mFirstLayout = false;
        // Starts the first load through the refresh layout prepared by initRefreshLayout, rather
        // than by calling requestList directly.
        refreshLayout.autoRefresh();
    }


    private PatrolConditionListAdapter mAdapter;


    @Override
    public void requestList() {
        // The root node is fetched once and cached in mRootNode, so later refreshes and pages go
        // straight to startRequest.
        if (null == mRootNode) {
            mPresenter.requestRootNode();
            return;
        }
        startRequest();
    }

    @Override
    public void onPatrolConditionListSuccess(List<PatrolStatisticsBean> list, boolean canLoadMore) {
        // Page 1 is a refresh: it ends pull-to-refresh, flags an empty result so the recycler can
        // show its empty text, and replaces the data. Any later page is appended.
        if (this.pageNum == 1) {
            refreshLayout.finishRefresh(true);
            mRecyclerView.loadMoreFinish(list.isEmpty(), canLoadMore);
            mAdapter.setData(list);
        } else {
            mRecyclerView.loadMoreFinish(false, canLoadMore);
            mAdapter.add(list);
        }
        startCheck();
    }

    @Override
    public void onPatrolConditionListError(String errorMsg) {
        requestError(errorMsg);
    }

    @Override
    public void obtainRootNodeSuccess(RootNode rootNode) {
        mRootNode = rootNode;
        // A null node leaves mRootNode null, so the next requestList asks for the root node again
        // instead of requesting the list.
        if (null == mRootNode) {
            return;
        }
        this.orgUuid = mRootNode.getOrgUuid();
        startRequest();
    }

    private void startRequest() {
        // The task mode is read on every request, so a change in TaskModeProvider takes effect on
        // the next refresh or page. Mode 0 selects the no-mark endpoint and any other value the
        // mark-mode one; the empty string fills the apt filter argument.
        int taskMode = TaskModeProvider.getInstance().provideTaskMode();
        if (taskMode == 0) {
            mPresenter.requestPatrolNoMarkModelConditionList(pageNum, pageSize, startTime, endTime, orgUuid, "", taskId);
        } else {
            mPresenter.requestPatrolMarkModeConditionList(pageNum, pageSize, startTime, endTime, orgUuid, "", taskId);
        }
    }

    @Override
    public void obtainRootNodeError(String errorMsg) {
        requestError(errorMsg);
    }

    @Override
    public void onItemClick(View view, int position, PatrolStatisticsBean data, int viewType) {
        // Rows without data are ignored; otherwise the detail activity gets the row's org name and
        // UUID together with the fragment's current time range.
        if (data == null) {
            return;
        }
        PatrolDetailContainerActivity.startActivity(mActivity, data.getOrgName(), data.getOrgUuid(), "videoTaskPatrol", startTime, endTime);
    }
}
