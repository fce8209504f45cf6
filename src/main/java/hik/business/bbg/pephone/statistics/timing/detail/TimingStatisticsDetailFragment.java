/*
 * Shows a paged list of per-organisation timing patrol statistics for one time range and
 * organisation, with pull-to-refresh and load-more. newInstance packs the query into the fragment
 * arguments. initView wires the adapter into the list; requestList then asks the presenter for the
 * current page, and the presenter answers through the success or error callback. The page counter
 * decides the outcome: page 1 replaces the list, later pages append to it.
 */
package hik.business.bbg.pephone.statistics.timing.detail;

import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.detail.list.PatrolDetailContainerActivity;
import hik.business.bbg.pephone.statistics.BaseStatisticsDetailFragment;

import java.util.List;

/**
 * <p>描述：定时巡查统计详情列表</p>
 */
public class TimingStatisticsDetailFragment extends BaseStatisticsDetailFragment<TimingStatisticsDetailContract.View,
        TimingStatisticsDetailPresenter> implements TimingStatisticsDetailContract.View,
        OnRefreshListener, SwipeRecyclerView.LoadMoreListener,
        RecyclerAdapter.OnItemClickListener<PatrolStatisticsBean> {

    private TimingStatisticsDetailListAdapter mAdapter;

    /**
     * The argument keys are plain strings, so any code reading these arguments must use exactly
     * these spellings. This factory always sets the entity-select flag to false.
     */
    public static TimingStatisticsDetailFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_start_time", startTime);
        bundle.putString("intent_end_time", endTime);
        bundle.putString("intent_org_uuid", orgUuid);

        bundle.putBoolean("intent_show_entity_select", false);

        TimingStatisticsDetailFragment fragment = new TimingStatisticsDetailFragment();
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
        mAdapter = new TimingStatisticsDetailListAdapter(mActivity);
        // The adapter only raises this callback from each row's detail button, not from a tap on
        // the whole row.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNotifyOnChange(true);

        initRecyclerView(mAdapter, true, "暂无巡查记录");
    }


    /**
     * <p>描述：请求列表数据</p>
     */
    @Override
    public void requestList() {
        // Arguments go page, page size, then the range and organisation. The video presenter takes
        // the times first, so keep each call matched to its own signature.
        mPresenter.requestTimingStatisticsList(pageNum, pageSize, startTime, endTime, orgUuid);
    }

    /**
     * <p>描述：请求列表数据成功</p>
     */
    @Override
    public void onTimingStatisticsListSuccess(List<PatrolStatisticsBean> patrolStatisticsBeans,
                                              boolean isLastPage) {
        // Page 1 is a fresh load or a pull-to-refresh: the refresh indicator stops, the empty flag
        // comes from this page, and setData replaces every row. A later page appends with add and
        // reports non-empty, because earlier rows are already shown. Example: page 1 returns 0
        // rows, so loadMoreFinish(true, isLastPage) runs and the adapter is emptied.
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
     * <p>描述：请求列表数据失败</p>
     */
    @Override
    public void onTimingStatisticsListError(String message) {
        requestError(message);
    }

    @Override
    public void onItemClick(View view, int position, PatrolStatisticsBean bean, int viewType) {
        // Opens the detail container for the tapped organisation with the same start and end times
        // as this list. The fixed type "picturePatrol" is what separates this from the video list,
        // which passes "videoPatrol".
        PatrolDetailContainerActivity.startActivity(mActivity, bean.getOrgName(), bean.getOrgUuid(),
                "picturePatrol", startTime, endTime);
    }
}
