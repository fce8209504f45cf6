/*
 * Shows a paged list of scene patrol statistics per organisation, with pull-to-refresh and
 * load-more. Paging and filter state (pageNum, pageSize, startTime, endTime, orgUuid) live in the
 * base class. requestList passes that state to the presenter, which reports back through
 * onSceneStatisticsListSuccess or onSceneStatisticsListError. Tapping a row opens the patrol
 * detail container for that organisation as a "spotPatrol" view over the same time range. Rows are
 * drawn with the video statistics adapter.
 */
package hik.business.bbg.pephone.statistics.scene.detail;

import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.detail.list.PatrolDetailContainerActivity;
import hik.business.bbg.pephone.statistics.BaseStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.video.detail.VideoStatisticsDetailAdapter;

import java.util.List;

public class SceneStatisticsDetailFragment extends BaseStatisticsDetailFragment<SceneStatisticsDetailContract.View, SceneStatisticsDetailPresenter> implements SceneStatisticsDetailContract.View, OnRefreshListener, SwipeRecyclerView.LoadMoreListener, RecyclerAdapter.OnItemClickListener<PatrolStatisticsBean> {

    private VideoStatisticsDetailAdapter mAdapter;

    @Override
    protected void initView(final View convertView) {
        super.initView(convertView);
        // Arguments are read before the adapter and list are set up.
        initIntent();
        initRefreshLayout();
        mAdapter = new VideoStatisticsDetailAdapter(mActivity);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNotifyOnChange(true);
        // The Chinese string is the empty-state text shown when the list has no rows.
        initRecyclerView(mAdapter, true, "暂无巡查记录");
    }

    /**
     * Carries the time range and org path as arguments and turns the entity selector off for this
     * page.
     */
    public static SceneStatisticsDetailFragment newInstance(String startTime, String endTime, String orgPath) {
        Bundle intentParams = new Bundle();
        intentParams.putString("intent_start_time", startTime);
        intentParams.putString("intent_end_time", endTime);
        intentParams.putString("intent_org_path", orgPath);
        intentParams.putBoolean("intent_show_entity_select", false);

        SceneStatisticsDetailFragment fragment = new SceneStatisticsDetailFragment();
        fragment.setArguments(intentParams);
        return fragment;
    }

    @Override
    public void requestList() {
        mPresenter.requestSceneStatisticsList(pageNum, pageSize, startTime, endTime, orgUuid);
    }

    @Override
    public void onSceneStatisticsListSuccess(List<PatrolStatisticsBean> data, boolean canLoadMore) {
        // Page 1 comes from a refresh: it stops the refresh spinner and replaces the adapter
        // contents. Its empty flag tells the load-more footer whether the list is empty. Later
        // pages append and never report empty.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(true);
            mRecyclerView.loadMoreFinish(data.isEmpty(), canLoadMore);
            mAdapter.setData(data);
        } else {
            mRecyclerView.loadMoreFinish(false, canLoadMore);
            mAdapter.add(data);
        }
        startCheck();
    }

    @Override
    public void onSceneStatisticsListError(String errorMsg) {
        requestError(errorMsg);
    }

    @Override
    public void onItemClick(View itemView, int viewType, PatrolStatisticsBean data, int position) {
        // The organisation's name and uuid come from the tapped row, while the time range is this
        // fragment's own filter.
        PatrolDetailContainerActivity.startActivity(mActivity, data.getOrgName(), data.getOrgUuid(), "spotPatrol", startTime, endTime);
    }
}
