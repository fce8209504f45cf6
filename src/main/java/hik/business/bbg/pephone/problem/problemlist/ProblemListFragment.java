/*
 * Top-level problem list screen with a back button, a search entry, a patrol-type drop-down, three
 * status tabs and a paged list, backed by the presenter that MVPBaseFragment supplies. Tab
 * selection, pull-to-refresh, load-more, a patrol-type choice and submit events from EventBus all
 * reset or advance mPageNo and call requestProblemList. That method asks for a page of 20 problems
 * and for the per-status counts, filtered by mPatrolType with an empty search key. Results return
 * through onGetProblemList and onGetProblemNumbers. Tapping search creates a SearchDisplayFragment
 * holding a ProblemCenterSeachResultFragment the first time, and later patrol-type choices are
 * copied into that result fragment so searches use the same filter.
 */
package hik.business.bbg.pephone.problem.problemlist;

import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.bean.ProblemNumbers;
import hik.business.bbg.pephone.commonlib.utils.EbgDrawableUtils;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.commonui.PulldownSelectFragment;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 问题列表
 */
public class ProblemListFragment extends MVPBaseFragment<ProblemListContract
        .View, ProblemListPresenter> implements
        ProblemListContract.View {

    /**
     * onTabSelected maps index 0, 1, 2 to status 1, 2, 3, and onGetProblemNumbers labels tabs by
     * the same positions.
     */
    private static final int[] TAB_TITLES = {R.string.bbg_pephone_problem_status_reforming,
            R.string.bbg_pephone_problem_status_checking, R.string.bbg_pephone_problem_status_finish};


    private ProblemCenterListAdapter mAdapter;
    private View searchView;
    private TextView tvPatrolType;
    private PulldownSelectFragment<String> mPatrolTypeSelectFragment;
    private SearchDisplayFragment mSearchDisplayFragment;
    private ProblemCenterSeachResultFragment mSearchResultFragment;
    private QMUITabSegment tabLayout;
    private SwipeRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyContainer emptyContainer;

    private String mPatrolType = "";
    private int mProblemStatus = 1;
    /**
     * One-based page cursor: page 1 replaces rows, higher pages append, and a failed load-more
     * rolls it back.
     */
    private int mPageNo = 1;

    /**
     * The two lists run in parallel: index 0 is the catch-all entry whose id is empty, and
     * initView keeps index i of names matching index i of ids when it filters types.
     */
    private List<String> patrolNameList = new ArrayList<>(Collections.singletonList("全部"));
    private List<String> patrolTypeList = new ArrayList<>(Arrays.asList("", "videoPatrol", "picturePatrol",
            "spotPatrol", "pictureTaskPatrol", "videoTaskPatrol"));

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
        // Paired with the unregister in onDestroy so the @Subscriber methods receive submit
        // events.
        EventBus.getDefault().register(this);
        setTransparentStatusbar(root.findViewById(R.id.head), getColor(PatrolConstants.COLOR_TITLE_BAR));
        root.findViewById(R.id.ivLeft).setOnClickListener(view -> getActivity().finish());
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setText(R.string.pephone_problem);
        ((TextView) root.findViewById(R.id.tvSearch)).setText(getString(R.string
                .pephone_replaceable_search_entity_reformer_taskname, PephoneGlobalConfig.REPLACEABLE_ENTITY));
        searchView = root.findViewById(R.id.viewSearch);
        searchView.setOnClickListener(onClickListener);
        tvPatrolType = root.findViewById(R.id.tvPatorlType);
        tvPatrolType.setOnClickListener(onClickListener);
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
        recyclerView.setAdapter(mAdapter);
        emptyContainer = new EmptyContainer(root.findViewById(R.id.emptyContainer));
        emptyContainer.setText("暂无相应结果");
        emptyContainer.hide();

        if (PephoneGlobalConfig.PATROL_TYPE_LIST != null) {
            // A view rebuilt after a turn runs this again, so the names start over from the
            // catch-all entry.
            patrolNameList.subList(1, patrolNameList.size()).clear();
            // Starts at 1 so the catch-all entry always stays. Each type found in the global list
            // adds its display name; any other type is removed.
            for (int i = 1; i < patrolTypeList.size(); i++) {
                String patrolType = patrolTypeList.get(i);
                if (PephoneGlobalConfig.PATROL_TYPE_LIST.contains(patrolType)) {
                    patrolNameList.add(PephoneGlobalConfig.PATROL_TYPE_MAP.get(patrolType));
                } else {
                    // Removing shifts later ids left, so i is stepped back to examine the new item
                    // at the same index; if only picturePatrol and spotPatrol are enabled, the ids
                    // end up as the empty id, picturePatrol, spotPatrol.
                    patrolTypeList.remove(i);
                    i--;
                }
            }
        }
        // The first load happens through onTabSelected, after the list, refresh layout and patrol
        // lists are ready.
        tabLayout.selectTab(0);
    }

    private void requestProblemList(int pageNo) {
        // Fixed page size of 20 and an empty search key, because text search is handled by the
        // search result fragment.
        mPresenter.getProblemList(pageNo, 20, mProblemStatus, mPatrolType, "");
        mPresenter.getProblemNumbers(mPatrolType, "");
    }

    @Subscriber(tag = "KEY_REFORM_SUBMIT_SUCCESS")
    public void onReformSuccess(String key) {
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
        // Page 1 replaces rows and shows the empty view only when the list is empty; later pages
        // append and always hide it.
        if (mPageNo == 1) {
            mAdapter.reset(problems);
            recyclerView.loadMoreFinish(problems.isEmpty(), hasMore);
            emptyContainer.show(problems.isEmpty());
        } else {
            mAdapter.addAll(problems);
            mAdapter.notifyDataSetChanged();
            recyclerView.loadMoreFinish(false, hasMore);
            emptyContainer.hide();
        }

    }

    @Override
    public void onGetProblemListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(msg);
        // Rolls back the cursor after a failed load-more so the retry requests the same page; page
        // 1 stays at 1.
        if (mPageNo > 1) {
            mPageNo--;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onGetProblemNumbers(ProblemNumbers problemNumbers) {
        // Tab positions 0, 1 and 2 receive the process, audit and complete counts.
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

    private OnItemClickListener onItemClickListener = (view, i) -> {
        Problem problem = mAdapter.getItem(i);
        // Rows without a source type ignore taps; the current tab status is passed so the detail
        // opens for that status.
        if (problem != null && !TextUtils.isEmpty(problem.getSourceType())) {
            mPresenter.gotoDetail(mProblemStatus, problem);
        }
    };

    private QMUITabSegment.OnTabSelectedListener onTabSelectedListener = new QMUITabSegment.OnTabSelectedListener() {
        @Override
        public void onDoubleTap(int index) {

        }

        @Override
        public void onTabSelected(int index) {
            // Index 0, 1, 2 becomes status 1, 2, 3 before the list restarts at page 1.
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


    /**
     * Dispatches on view identity between the search entry and the patrol-type label.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view == searchView) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // The search display and its result fragment are created and added to R.id.root once;
            // later taps only show the existing instance. The result fragment gets the current
            // patrol type at creation.
            if (mSearchDisplayFragment == null) {
                mSearchDisplayFragment = new SearchDisplayFragment();
                mSearchDisplayFragment.setSearchHint(getString(R.string
                        .pephone_replaceable_search_entity_reformer_taskname,
                        PephoneGlobalConfig.REPLACEABLE_ENTITY));
                mSearchDisplayFragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("ProblemCenter"));
                mSearchResultFragment = new ProblemCenterSeachResultFragment();
                mSearchResultFragment.setPatrolType(mPatrolType);
                mSearchDisplayFragment.setSearchResultFragment(mSearchResultFragment);
                ft.add(R.id.root, mSearchDisplayFragment);
            }
            // The animation is set before show so it applies to this show; 0 means no exit
            // animation.
            ft.setCustomAnimations(R.anim.pephone_in_from_bottom_to_top, 0).show(mSearchDisplayFragment).commit();
        } else if (view == tvPatrolType) {
            // The picker is built once with the parallel name and id lists, and its listener
            // handles every later choice.
            if (mPatrolTypeSelectFragment == null) {
                mPatrolTypeSelectFragment = new PulldownSelectFragment<>();
                mPatrolTypeSelectFragment.setShowString(patrolNameList, patrolTypeList);
                mPatrolTypeSelectFragment.add(R.id.patrolTypeLayout, getChildFragmentManager());
                mPatrolTypeSelectFragment.setListener((id, name) -> {
                    // An empty id is the catch-all entry. Names longer than four characters are
                    // cut to three plus "...", so a six-character name shows as three characters
                    // and an ellipsis, and a four-character name stays whole.
                    if (id.equals("")) {
                        tvPatrolType.setText("全部类型");
                    } else {
                        if (name.length() > 4) {
                            name = name.substring(0, 3) + "...";
                        }
                        tvPatrolType.setText(name);
                    }
                    // After a choice the arrow points down again and the picker closes.
                    tvPatrolType.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(getActivity(), R
                            .mipmap.pephone_arrow_down), null);
                    mPatrolTypeSelectFragment.hide(getChildFragmentManager());
                    swipeRefreshLayout.setRefreshing(true);
                    // The new filter is copied into the search result fragment, if it exists, so
                    // its next request uses it too; the list then restarts at page 1.
                    mPatrolType = id;
                    if (null != mSearchResultFragment) {
                        mSearchResultFragment.setPatrolType(mPatrolType);
                    }
                    mPageNo = 1;
                    requestProblemList(mPageNo);
                });
            }

            // Acts as a toggle: a visible picker is hidden with a down arrow, otherwise it is
            // shown with an up arrow.
            if (mPatrolTypeSelectFragment.isVisible()) {
                tvPatrolType.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(getActivity(), R.mipmap
                        .pephone_arrow_down), null);
                mPatrolTypeSelectFragment.hide(getChildFragmentManager());
            } else {
                tvPatrolType.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(getActivity(), R.mipmap
                        .pephone_arrow_up), null);
                mPatrolTypeSelectFragment.show(getChildFragmentManager());
            }
        }
    };

}
