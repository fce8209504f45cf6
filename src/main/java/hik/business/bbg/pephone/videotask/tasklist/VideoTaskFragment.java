/*
 * Shows a paged, pull-to-refresh list of video tasks filtered by a date range and a task state,
 * with a search overlay on top. initView sets the default range to the last three months and asks
 * the presenter for page 1. The calendar panel, the state drop-down, pull-to-refresh and load-more
 * all call getTaskList with the shared fields mStartDate, mEndDate, mTaskState and mPageNo. The
 * presenter answers through onGetTaskListSuccess, which replaces or appends rows by the page its
 * response answers, or onGetTaskListFail, which reads mPageNo. Filter changes are also passed on
 * to the search result fragment once it exists.
 */
package hik.business.bbg.pephone.videotask.tasklist;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.commonlib.utils.EbgDrawableUtils;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.commonui.PulldownSelectFragment;
import hik.business.bbg.pephone.commonui.VerticalCalendarFragment;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;
import hik.business.bbg.pephone.videotask.entitylist.VideoTaskEntityListActivity;
import hik.hui.calendar.HuiVerticalCalendarView;
import hik.hui.calendar.data.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VideoTaskFragment extends MVPBaseFragment<VideoTaskContract.View, VideoTaskPresenter>
        implements VideoTaskContract.View {

    /**
     * Every request uses the same page size, so a page number always means the same slice of
     * results.
     */
    private static final int PAGE_SIZE = 20;

    private VerticalCalendarFragment mCalendarFragment;
    private PulldownSelectFragment<Integer> mVideoTaskStateFragment;
    private SwipeRecyclerView recyclerView;
    private VideoTaskAdapter mTaskAdapter;
    private TextView tvDate, tvState;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Dates are held as year/month/day strings with slashes, and the presenter parses this same
     * pattern, so the two must change together.
     */
    private SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    private String mStartDate, mEndDate;
    /**
     * 1-based number of the last requested page. It is reset to 1 for every new query, raised
     * before each load-more request and lowered again when that request fails.
     */
    private int mPageNo = 1;
    private EmptyContainer emptyContainer;
    /**
     * null means no state filter, which is the first drop-down choice; otherwise it holds 1, 2 or
     * 3.
     */
    private Integer mTaskState = null;
    private View searchView;
    private SearchDisplayFragment mSearchDisplayFragment;
    private VideoTaskSearchResultFragment mSearchResultFragment;


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvDate) {
                // The calendar panel is created on the first tap and reused after that, so its
                // confirm listener is attached only once.
                if (mCalendarFragment == null) {
                    mCalendarFragment = new VerticalCalendarFragment();
                    mCalendarFragment.add(R.id.frameLayout, getChildFragmentManager());
                    mCalendarFragment.setOnDateSelectedConfirmListener(new HuiVerticalCalendarView.OnDateSelectedConfirmListener() {
                        @Override
                        public void onDateSelectedConfirm(CalendarDay startDay, CalendarDay endDay) {
                            mStartDate = yyyyMMdd.format(startDay.getDate());
                            mEndDate = yyyyMMdd.format(endDay.getDate());
                            tvDate.setText(getString(R.string.pephone_videotask_date, mStartDate, mEndDate));
                            tvDate.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(mActivity,
                                    R.mipmap.pephone_arrow_down), null);
                            mCalendarFragment.hide(getChildFragmentManager());
                            swipeRefreshLayout.setRefreshing(true);
                            // The search result fragment exists only after the search view has
                            // been opened once; until then it picks up the current range when it
                            // is created in the search branch.
                            if (mSearchResultFragment != null) {
                                mSearchResultFragment.setDate(mStartDate, mEndDate);
                            }
                            swipeRefreshLayout.setRefreshing(true);
                            // Writing mPageNo = 1 inside the call both resets the field and sends
                            // page 1, so onGetTaskListSuccess replaces the list instead of
                            // appending to it.
                            mPresenter.getTaskList(mPageNo = 1, PAGE_SIZE, mStartDate, mEndDate, "", mTaskState);
                        }
                    });
                }
                // Each tap toggles the panel; the arrow points up while the panel is open and down
                // while it is closed.
                if (mCalendarFragment.isVisible()) {
                    tvDate.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(mActivity,
                            R.mipmap.pephone_arrow_down), null);
                    mCalendarFragment.hide(getChildFragmentManager());
                } else {
                    tvDate.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(mActivity,
                            R.mipmap.pephone_arrow_up), null);
                    mCalendarFragment.show(getChildFragmentManager());
                }
            } else if (v == tvState) {
                if (mVideoTaskStateFragment == null) {
                    mVideoTaskStateFragment = new PulldownSelectFragment<>();
                    // The two lists are parallel: the label at index i selects the value at index
                    // i, so the first label maps to null (no filter) and the others to 1, 2 and 3.
                    mVideoTaskStateFragment.setShowString(Arrays.asList("全部", "进行中", "已完成", "已过期"), Arrays.asList(null, 1, 2, 3));
                    mVideoTaskStateFragment.add(R.id.frameLayout, getChildFragmentManager());
                    mVideoTaskStateFragment.setListener(new PulldownSelectFragment.OnItemSelectedListener<Integer>() {
                        @Override
                        public void onItemSelected(Integer s, String text) {
                            mTaskState = s;
                            tvState.setText(text);
                            tvState.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(mActivity,
                                    R.mipmap.pephone_arrow_down), null);
                            mVideoTaskStateFragment.hide(getChildFragmentManager());
                            swipeRefreshLayout.setRefreshing(true);
                            if (mSearchResultFragment != null) {
                                mSearchResultFragment.setState(mTaskState);
                            }
                            swipeRefreshLayout.setRefreshing(true);
                            // A new state starts again from page 1 with the current date range.
                            mPresenter.getTaskList(mPageNo = 1, PAGE_SIZE, mStartDate, mEndDate, "", mTaskState);
                        }
                    });
                }
                if (mVideoTaskStateFragment.isVisible()) {
                    tvState.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(mActivity,
                            R.mipmap.pephone_arrow_down), null);
                    mVideoTaskStateFragment.hide(getChildFragmentManager());
                } else {
                    tvState.setCompoundDrawables(null, null, EbgDrawableUtils.getDrawable(mActivity,
                            R.mipmap.pephone_arrow_up), null);
                    mVideoTaskStateFragment.show(getChildFragmentManager());
                }
            } else if (v == searchView) {
                // A transaction is started on every tap, but the search fragments are created and
                // added only on the first tap; later taps only show the existing display fragment
                // again.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                if (mSearchDisplayFragment == null) {
                    mSearchDisplayFragment = new SearchDisplayFragment();
                    mSearchDisplayFragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("VideoTask"));
                    mSearchDisplayFragment.setSearchHint("搜索任务名称");
                    mSearchResultFragment = new VideoTaskSearchResultFragment();
                    // The result fragment is seeded with the current filters, and later filter
                    // changes reach it through the setDate and setState calls in the two
                    // listeners.
                    mSearchResultFragment.setDate(mStartDate, mEndDate);
                    mSearchResultFragment.setState(mTaskState);
                    mSearchDisplayFragment.setSearchResultFragment(mSearchResultFragment);
                    fragmentTransaction.add(R.id.root, mSearchDisplayFragment);
                }
                // Only an enter animation is given; 0 for exit means no animation when it goes
                // away.
                fragmentTransaction.setCustomAnimations(R.anim.pephone_in_from_bottom_to_top, 0)
                        .show(mSearchDisplayFragment)
                        .commit();
            }
        }
    };
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The pre-increment sends the next page number. If page 2 is showing, this asks for
            // page 3, and a failure rolls mPageNo back to 2 so the next load-more asks for page 3
            // again.
            mPresenter.getTaskList(++mPageNo, PAGE_SIZE, mStartDate, mEndDate, "", mTaskState);
        }
    };
    /**
     * Null items are ignored. Tasks with enableStatus set open the entity list with the whole bean
     * under "KEY_TASK_BEAN"; other tasks only show a toast.
     */
    private OnItemClickListener swipeMenuItemClickListener = (view, position) -> {
        VideoTaskListBean bean = mTaskAdapter.getItem(position);
        if (bean != null) {
            if (bean.isEnableStatus()) {
                Intent intent = new Intent(mActivity, VideoTaskEntityListActivity.class);
                intent.putExtra("KEY_TASK_BEAN", bean);
                goTo(intent);
            } else {
                toastShort("任务未开始");
            }
        }
    };
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page 1 with the current date and state filters.
            mPresenter.getTaskList(mPageNo = 1, PAGE_SIZE, mStartDate, mEndDate, "", mTaskState);
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_frg;
    }

    @Override
    protected void initView(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.pephone_videotask);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        rootView.findViewById(R.id.ivLeft).setOnClickListener(v -> {
            getActivity().finish();
        });

        TextView tvSearch = rootView.findViewById(R.id.tvSearch);
        tvSearch.setText("搜索任务名称");
        searchView = rootView.findViewById(R.id.viewSearch);
        searchView.setOnClickListener(onClickListener);


        tvDate = rootView.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(onClickListener);
        // The end date is today and the start date is three months earlier; Calendar.add clamps
        // the day, so a 31st going back into a 30-day month becomes the 30th.
        Calendar calendar = Calendar.getInstance();
        mEndDate = yyyyMMdd.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -3);
        mStartDate = yyyyMMdd.format(calendar.getTime());
        tvDate.setText(getString(R.string.pephone_videotask_date, mStartDate, mEndDate));

        tvState = rootView.findViewById(R.id.tvState);
        tvState.setOnClickListener(onClickListener);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        mTaskAdapter = new VideoTaskAdapter(mActivity);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setLoadMoreListener(loadMoreListener);
        recyclerView.setOnItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(mTaskAdapter);

        // The empty view starts hidden and appears only when a first-page response comes back
        // empty.
        emptyContainer = new EmptyContainer(rootView.findViewById(R.id.emptyContainer));
        emptyContainer.setText("暂无巡查任务");
        emptyContainer.setImage(R.mipmap.pephone_no_data2);
        emptyContainer.hide();

        swipeRefreshLayout.setRefreshing(true);
        // mPageNo still holds its initial value of 1 here, so this first request fetches page 1.
        mPresenter.getTaskList(mPageNo, PAGE_SIZE, mStartDate, mEndDate, "", mTaskState);

    }

    @Override
    public void onGetTaskListSuccess(int pageNo, List<VideoTaskListBean> data, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // The page this response answers decides: page 1 replaces the rows and updates the empty
        // view, while later pages append to the rows. A later page above mPageNo was asked for
        // before a refresh or filter change went back to page 1, so its rows are dropped.
        if (pageNo == 1) {
            mTaskAdapter.reset(data);
            // On page 1 the first flag passed to loadMoreFinish says whether the result is empty;
            // on later pages it is always false because rows are already shown.
            recyclerView.loadMoreFinish(data.isEmpty(), hasMore);
            emptyContainer.show(data.isEmpty());
        } else if (pageNo <= mPageNo) {
            mTaskAdapter.addAll(data);
            // addAll is followed by an explicit notify so that the appended rows are drawn.
            mTaskAdapter.notifyDataSetChanged();
            recyclerView.loadMoreFinish(false, hasMore);
            emptyContainer.hide();
        }
    }

    @Override
    public void onGetTaskListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(msg);
        // Only pages above 1 are rolled back, so a failed refresh or filter change still leaves
        // mPageNo at 1.
        if (mPageNo > 1) {
            mPageNo--;
            recyclerView.loadMoreFinish(false, true);
        }
    }
}
