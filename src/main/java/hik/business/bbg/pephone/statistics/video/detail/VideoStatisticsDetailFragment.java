/*
 * Shows a paged list of per-organisation video patrol statistics for one time range and
 * organisation. newInstance stores the query in the fragment arguments, and initView sets up the
 * refresh layout, the adapter and the list. requestList sends the current page to the presenter,
 * which answers through the success or error callback. The page counter decides between replacing
 * the list and appending to it.
 */
package hik.business.bbg.pephone.statistics.video.detail;

import android.os.Bundle;
import android.view.View;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.detail.list.PatrolDetailContainerActivity;
import hik.business.bbg.pephone.statistics.BaseStatisticsDetailFragment;

import java.util.List;

/**
 * <p>描述：视频调阅统计详情列表</p>
 */
public class VideoStatisticsDetailFragment extends BaseStatisticsDetailFragment<VideoStatisticsDetailContract.View,
        VideoStatisticsDetailPresenter> implements VideoStatisticsDetailContract.View,
        RecyclerAdapter.OnItemClickListener<PatrolStatisticsBean> {

    private VideoStatisticsDetailAdapter mAdapter;

    /**
     * The argument keys are literal strings, so every reader must use the same spellings. This
     * factory always passes false for the entity-select flag.
     */
    public static VideoStatisticsDetailFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_start_time", startTime);
        bundle.putString("intent_end_time", endTime);
        bundle.putString("intent_org_uuid", orgUuid);

        bundle.putBoolean("intent_show_entity_select", false);

        VideoStatisticsDetailFragment fragment = new VideoStatisticsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // 初始化参数
        initIntent();

        // 初始化下拉刷新
        initRefreshLayout();

        // 初始化列表
        mAdapter = new VideoStatisticsDetailAdapter(mActivity);
        mAdapter.setNotifyOnChange(true);
        mAdapter.setOnItemClickListener(this);

        initRecyclerView(mAdapter, true, "暂无巡查记录");
    }

    @Override
    public void requestList() {
        // This presenter takes the times before the page number and size, which is the reverse of
        // the timing presenter's order.
        mPresenter.obtainVideoStatisticsDetailList(startTime, endTime, pageNum, pageSize, orgUuid);
    }

    /**
     * <p>描述：巡查记录成功</p>
     */
    @Override
    public void onVideoStatisticsDetailListSuccess(List<PatrolStatisticsBean> patrolStatisticsBeans, boolean isLastPage) {
        // Page 1 covers both the first load and a pull-to-refresh: the refresh indicator stops,
        // emptiness comes from this page, and setData replaces all rows. Later pages append with
        // add and always report non-empty. Example: if page 2 returns 10 rows,
        // loadMoreFinish(false, isLastPage) runs and the 10 rows are added after the existing
        // ones.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(true);
            mRecyclerView.loadMoreFinish(patrolStatisticsBeans.isEmpty(), isLastPage);
            mAdapter.setData(patrolStatisticsBeans);
        } else {
            mRecyclerView.loadMoreFinish(false, isLastPage);
            mAdapter.add(patrolStatisticsBeans);
        }
        startCheck();
    }

    /**
     * <p>描述：巡查记录失败</p>
     */
    @Override
    public void onVideoStatisticsDetailListError(String failedMsg) {
        requestError(failedMsg);
    }

    @Override
    public void onItemClick(View view, int position, PatrolStatisticsBean bean, int viewType) {
        // Opens the detail container for the tapped organisation with this list's start and end
        // times. The fixed type "videoPatrol" is what separates this from the timing list's
        // "picturePatrol".
        PatrolDetailContainerActivity.startActivity(mActivity, bean.getOrgName(), bean.getOrgUuid(),
                "videoPatrol", startTime, endTime);
    }
}
