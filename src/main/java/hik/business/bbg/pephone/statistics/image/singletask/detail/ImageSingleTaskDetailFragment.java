/*
 * Detail page that lists patrol statistics per organization for one task, loaded page by page
 * through the presenter. During setup it asks for the root node, whose org uuid replaces orgUuid.
 * requestList sends the current page number, page size, date range, orgUuid and taskId. The first
 * page of results replaces the rows and finishes the refresh, while later pages are appended.
 * Tapping a row's detail button opens the patrol detail screen for that organization.
 */
package hik.business.bbg.pephone.statistics.image.singletask.detail;

import android.os.Bundle;
import android.view.View;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.detail.list.PatrolDetailContainerActivity;
import hik.business.bbg.pephone.statistics.BaseStatisticsDetailFragment;

import java.util.List;

/**
 * 单任务详情（巡查明细列表）
 */
public class ImageSingleTaskDetailFragment extends BaseStatisticsDetailFragment<
        ImageSingleTaskDetailContract.View, ImageSingleTaskDetailPresenter> implements ImageSingleTaskDetailContract.View,
        RecyclerAdapter.OnItemClickListener<PatrolStatisticsBean> {

    private ImageSingleTaskDetailListAdapter mAdapter;

    public static ImageSingleTaskDetailFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle bundle = new Bundle();
        // Keys match the argument keys declared in ImageSingleTaskFragment.
        bundle.putString("intent_start_time", startTime);
        bundle.putString("intent_end_time", endTime);
        bundle.putString("intent_org_uuid", orgUuid);
        bundle.putBoolean("intent_show_entity_select", true);
        ImageSingleTaskDetailFragment imageSingleTaskDetailFragment = new ImageSingleTaskDetailFragment();
        imageSingleTaskDetailFragment.setArguments(bundle);
        return imageSingleTaskDetailFragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        initIntent();
        initRefreshLayout();

        mAdapter = new ImageSingleTaskDetailListAdapter(mActivity);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNotifyOnChange(true);
        initRecyclerView(mAdapter, false, "暂无巡查记录");
        // Only the root node is fetched here; its org uuid is used by later list requests.
        mPresenter.requestRootNode();
    }

    @Override
    public void requestList() {
        mPresenter.requestImageDetailList(pageNum, pageSize, startTime, endTime, orgUuid, taskId);
    }

    @Override
    public void onImageTaskDetailListSuccess(List<PatrolStatisticsBean> list, boolean hasMore) {
        // Page 1 replaces the rows and passes whether the result was empty; later pages append and
        // always pass false, so existing rows remain.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(true);
            mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), hasMore);
            mAdapter.setData(list);
        } else {
            mRecyclerView.loadMoreFinish(false, hasMore);
            mAdapter.add(list);
        }

        startCheck();

    }

    @Override
    public void onImageTaskDetailListError(String message) {
        requestError(message);
    }

    @Override
    public void obtainRootNodeSuccess(RootNode mRootNode) {
        this.mRootNode = mRootNode;
        // A null node is still stored, but orgUuid keeps its previous value.
        if (this.mRootNode == null) {
            return;
        }
        orgUuid = this.mRootNode.getOrgUuid();
    }

    @Override
    public void obtainRootNodeError(String message) {
        requestError(message);
    }

    @Override
    public void onItemClick(View view, int position, PatrolStatisticsBean bean, int viewType) {
        // Opens the detail screen for the tapped organization, with the "pictureTaskPatrol" type
        // and this page's date range.
        PatrolDetailContainerActivity.startActivity(mActivity, bean.getOrgName(), bean.getOrgUuid(),
                "pictureTaskPatrol", startTime, endTime);
    }
}
