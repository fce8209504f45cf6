/*
 * Shows a paged list of follow-up statistics for one task, optionally filtered by a patroller
 * chosen on a separate screen. As in the patrol list, the first requestList fetches the root node,
 * and requestRootNodeSuccess stores its org UUID and asks for the list; later calls request the
 * list directly. The select button opens PatrollerListActivity for a result. The chosen patroller
 * id becomes aptId, and a refresh reloads the list with that filter. Rows have no click handling
 * here.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.process;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.statistics.BaseStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.videotask.detail.process.patroller.PatrollerListActivity;

import java.util.List;

public class ProcessConditionFragment extends BaseStatisticsDetailFragment<ProcessConditionContract.View, ProcessConditionPresenter> implements ProcessConditionContract.View, BaseStatisticsDetailFragment.OnSelectClickListenr {
    public static ProcessConditionFragment newInstance(String taskId) {
        ProcessConditionFragment fragment = new ProcessConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_task_id", taskId);
        bundle.putBoolean("intent_show_entity_select", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        btnEntitySelect.setText("全部巡查员");
        showSelect = getArguments().getBoolean("intent_show_entity_select", false);
        if (null == btnEntitySelect) {
            return;
        }
        // Registers this fragment so that a press on the select button reaches onSelectClick.
        setSelectCliciListenr(this);
        btnEntitySelect.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        taskId = getArguments().getString("intent_task_id");
        initRefreshLayout();
        mAdapter = new ProcessConditionListAdapter(mActivity);
        mAdapter.setNotifyOnChange(true);
        initRecyclerView(mAdapter, false, "暂无跟进记录");
    }


    private ProcessConditionListAdapter mAdapter;
    /**
     * Patroller filter: null until a patroller is picked, and sent as it is with every list
     * request.
     */
    private String aptId;

    @Override
    public void requestList() {
        // The root node is fetched once; after requestRootNodeSuccess caches it, refreshes and
        // later pages request the list directly.
        if (null == mRootNode) {
            mPresenter.requestRootNode();
        } else {
            mPresenter.requestProcessConditionList(pageNum, pageSize, startTime, endTime, orgUuid, aptId, taskId);
        }
    }

    @Override
    public void onProcessConditionListSuccess(List<PatrolStatisticsBean> list, boolean canLoadMore) {
        // Page 1 ends pull-to-refresh, flags an empty result and replaces the rows; later pages
        // are appended to what is already shown.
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
    public void onProcessConditionListError(String errorMsg) {
        requestError(errorMsg);
    }

    @Override
    public void requestRootNodeSuccess(RootNode rootNode) {
        // The presenter only calls this with a non-null node, so the UUID is read without a check
        // and page loading starts right away.
        this.mRootNode = rootNode;
        orgUuid = mRootNode.getOrgUuid();
        mPresenter.requestProcessConditionList(pageNum, pageSize, startTime, endTime, orgUuid, aptId, taskId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 520 ties this result to the picker started in onSelectClick; other codes
        // and cancelled results get no handling beyond the superclass call above.
        if (resultCode == Activity.RESULT_OK && requestCode == 520) {
            if (null == data) {
                return;
            }
            // Both extras come from the patroller list: the id filters later requests and the name
            // labels the select button.
            aptId = data.getStringExtra("intent_patroller_id");
            String patroller = data.getStringExtra("intent_patroller");
            btnEntitySelect.setText(patroller);
            refresh();
        }
    }

    @Override
    public void requestRootNodeError(String errorMsg) {
        requestError(errorMsg);
    }

    @Override
    public void onSelectClick() {
        // Opens the patroller picker for this task with request code 520, which onActivityResult
        // matches; 3 is passed as given.
        PatrollerListActivity.startActivityForResult(this, 520, taskId, 3);
    }
}
