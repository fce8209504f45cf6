/*
 * Shows problem search results inside a search display, reusing the problem-center list layout
 * with its title bar, search bar and patrol-type selector hidden. initView attaches its own
 * ProblemListPresenter and sets up three status tabs, pull-to-refresh and load-more. A new search,
 * a tab change, a refresh, a page request or a submit event from EventBus all lead to
 * requestProblemList. That method asks the presenter for the per-status counts and for one page,
 * using the shared fields mSearchKey, mPatrolType, mProblemStatus and mPageNo. The presenter
 * answers through onGetProblemList and onGetProblemNumbers, and mPageNo decides whether rows
 * replace or extend the list.
 */
package hik.business.bbg.pephone.problem.problemlist;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.bean.ProblemNumbers;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.search.SearchDisplayFragment;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ProblemCenterSeachResultFragment extends SearchDisplayFragment.SearchResultFragment implements
        ProblemListContract.View {

    /**
     * Tab position sets the status code: onTabSelected maps index 0, 1, 2 to mProblemStatus 1, 2,
     * 3, and onGetProblemNumbers labels tabs 0 to 2 by position, so reordering these entries
     * changes what each tab queries.
     */
    private static final int[] TAB_TITLES = {R.string.bbg_pephone_problem_status_reforming,
            R.string.bbg_pephone_problem_status_checking, R.string.bbg_pephone_problem_status_finish};

    private ProblemListPresenter mPresenter;
    private ProblemCenterListAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private QMUITabSegment tabLayout;
    private SwipeRecyclerView recyclerView;
    private EmptyContainer emptyContainer;

    /**
     * One-based page cursor: 1 means the next response replaces the rows, higher values append;
     * load-more increments it before requesting and a failure rolls it back.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private int mProblemStatus = 1;
    private String mSearchKey = "";
    private String mPatrolType = "";

    /**
     * Only stores the filter and sends no request, so the value takes effect at the next search,
     * refresh, tab change or page load.
     */
    public void setPatrolType(String patrolType) {
        this.mPatrolType = patrolType;
    }

    @Override
    public void onSearch(String key) {
        mSearchKey = key;
        // The adapter exists only after initView; if a search arrives earlier, initView applies
        // the stored mSearchKey when it creates the adapter.
        if (mAdapter != null) mAdapter.setHighLightKey(key);
        mPageNo = 1;
        requestProblemList(mPageNo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here keeps presenter callbacks from reaching views that are being released;
        // EventBus stays registered until onDestroy.
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_problemcenter_list_frg;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initView(View root) {
        // Paired with the unregister in onDestroy so the two @Subscriber methods receive submit
        // events while the fragment exists.
        EventBus.getDefault().register(this);
        mPresenter = new ProblemListPresenter();
        mPresenter.attachView(this);
        // The surrounding search display supplies the input, and the patrol type arrives through
        // setPatrolType, so these controls are hidden.
        root.findViewById(R.id.head).setVisibility(View.GONE);
        root.findViewById(R.id.viewSearch).setVisibility(View.GONE);
        root.findViewById(R.id.tvPatorlType).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.tvSearch)).setText(getString(R.string
                .pephone_replaceable_search_entity_reformer_taskname, PephoneGlobalConfig.REPLACEABLE_ENTITY));
        tabLayout = root.findViewById(R.id.tabLayout);
        tabLayout.setIndicatorDrawable(getDrawable(R.drawable.pephone_bg_tab_indicator));
        int normalColor = ContextCompat.getColor(mActivity, R.color.hui_neutral_70);
        int selectedColor = ContextCompat.getColor(mActivity, R.color.hui_brand);
        for (int t : TAB_TITLES) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(getString(t));
            tab.setTextColor(normalColor, selectedColor);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        tabLayout.notifyDataChanged();

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPageNo = 1;
            requestProblemList(mPageNo);
        });

        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreListener(() -> {
            mPageNo++;
            requestProblemList(mPageNo);
        });
        recyclerView.setOnItemClickListener(onItemClickListener);
        mAdapter = new ProblemCenterListAdapter(getActivity());
        mAdapter.setHighLightKey(mSearchKey);
        recyclerView.setAdapter(mAdapter);
        emptyContainer = new EmptyContainer(root.findViewById(R.id.emptyContainer));
        emptyContainer.hide();
        // The first load relies on this selection reaching onTabSelected, which uses
        // swipeRefreshLayout and mPresenter, so it stays after all setup.
        tabLayout.selectTab(0);
    }

    @Override
    public void showWait(String info) {
        super.showWait(info);
    }

    @Override
    public void hideWait() {
        super.hideWait();
    }

    private OnItemClickListener onItemClickListener = (view, i) -> {
        Problem problem = mAdapter.getItem(i);
        if (problem != null && !TextUtils.isEmpty(problem.getSourceType())) {
            // The current tab status goes with the row so the presenter opens the detail for that
            // status; rows with no source type are ignored.
            mPresenter.gotoDetail(mProblemStatus, problem);
        }
    };

    private void requestProblemList(int pageNo) {
        // mPresenter is created in initView, so calls made before then are dropped; counts and
        // page use the same filters so tab labels match the list.
        if (null != mPresenter) {
            mPresenter.getProblemNumbers(mPatrolType, mSearchKey);
            mPresenter.getProblemList(pageNo, mPageSize, mProblemStatus, mPatrolType, mSearchKey);
        }
    }

    @Subscriber(tag = "KEY_REFORM_SUBMIT_SUCCESS")
    public void onReformSuccess(String key) {
        // The spinner is cleared again by onGetProblemList or onGetProblemListFail.
        swipeRefreshLayout.setRefreshing(true);
        mPageNo = 1;
        requestProblemList(mPageNo);
    }

    @Subscriber(tag = "KEY_CHECK_SUBMIT_SUCCESS")
    public void onCheckSuccess(String key) {
        swipeRefreshLayout.setRefreshing(true);
        mPageNo = 1;
        requestProblemList(mPageNo);
    }

    @Override
    public void onGetProblemList(List<Problem> problems, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the rows and shows the empty view when nothing came back; for example,
        // page 1 with zero items shows it, while page 3 with five items just appends them.
        if (mPageNo == 1) {
            mAdapter.reset(problems);
            recyclerView.loadMoreFinish(problems.isEmpty(), hasMore);
            emptyContainer.show(problems.isEmpty());
        } else {
            emptyContainer.hide();
            mAdapter.addAll(problems);
            mAdapter.notifyDataSetChanged();
            recyclerView.loadMoreFinish(false, hasMore);
        }

    }

    @Override
    public void onGetProblemListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        showToast(msg);
        // A failed load-more moves the cursor back so the next load-more asks for the same page
        // again: failing on page 3 leaves mPageNo at 2, and the retry requests 3.
        if (mPageNo > 1) {
            mPageNo--;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onGetProblemNumbers(ProblemNumbers problemNumbers) {
        // Tabs 0, 1 and 2 receive the process, audit and complete counts; notifyDataChanged
        // redraws the labels.
        tabLayout.getTab(0).setText(getString(R.string.pephone_problemcenter_status_reforming_count, problemNumbers
                .getProcessNum()));
        tabLayout.getTab(1).setText(getString(R.string.pephone_problemcenter_status_checking_count, problemNumbers
                .getAuditNum()));
        tabLayout.getTab(2).setText(getString(R.string.pephone_problemcenter_status_finish_count, problemNumbers
                .getCompleteNum()));
        tabLayout.notifyDataChanged();
    }

    @Override
    public void onGetProblemNumbersFail(String msg) {

    }

    private QMUITabSegment.OnTabSelectedListener onTabSelectedListener = new QMUITabSegment.OnTabSelectedListener() {
        @Override
        public void onDoubleTap(int index) {

        }

        @Override
        public void onTabSelected(int index) {
            // Tab index 0, 1, 2 becomes status 1, 2, 3, and the list restarts at page 1.
            mProblemStatus = index + 1;
            swipeRefreshLayout.setRefreshing(true);
            mPageNo = 1;
            requestProblemList(mPageNo);
        }

        @Override
        public void onTabReselected(int index) {

        }

        @Override
        public void onTabUnselected(int index) {

        }
    };
}
