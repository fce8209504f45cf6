/*
 * Shows the paged results of a video-task search inside a search screen. onSearch stores the
 * keyword and requests a page, pull-to-refresh resets to page 1, and load-more advances the page
 * number before requesting. All three paths go through getTaskList, which obtains a Retrofit
 * instance asynchronously, converts the stored date range into the server's date-time text and
 * enqueues the list call. On success it replaces the adapter's data for page 1 and appends it for
 * later pages, unless a refresh or new search has gone back to page 1 since. The filters (dates,
 * state, keyword) and the page counter are fields shared by these callbacks, so setDate and
 * setState must be called before a search for them to apply to it.
 */
package hik.business.bbg.pephone.videotask.tasklist;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.Res.ResList;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.videotask.entitylist.VideoTaskEntityListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * description:视频任务搜索结果页
 **/
public class VideoTaskSearchResultFragment extends SearchDisplayFragment.SearchResultFragment {

    SwipeRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    EmptyContainer emptyContainer;
    VideoTaskAdapter mTaskAdapter;

    /**
     * Current page, starting at 1. Refresh sets it back to 1 and load-more increments it before
     * the request; the response handler uses the copy passed as pageIndex to decide between
     * replacing and appending.
     */
    int mPageNo = 1;
    private int mPageSize = 20;
    private String mStartDate, mEndDate;
    private Integer mTaskState;
    private String mSearchKey;


    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reset before the call so the response replaces the list instead of appending to it.
            mPageNo = 1;
            getTaskList(mPageNo, mPageSize, mStartDate, mEndDate, mSearchKey, mTaskState);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Incremented before the request, so getTaskList receives the next page number and its
            // response is appended to the adapter.
            mPageNo++;
            getTaskList(mPageNo, mPageSize, mStartDate, mEndDate, mSearchKey, mTaskState);
        }
    };


    /**
     * Opens the entity list for the tapped task, passing the bean as an intent extra; a null item
     * does nothing.
     */
    private OnItemClickListener swipeMenuItemClickListener = (view, position) -> {
        VideoTaskListBean task = mTaskAdapter.getItem(position);
        if (task != null) {
            Intent intent = new Intent(mActivity, VideoTaskEntityListActivity.class);
            intent.putExtra("KEY_TASK_BEAN", task);
            startActivity(intent);
        }
    };

    @Override
    public void onSearch(String key) {
        // The keyword is kept in a field so later refresh and load-more calls reuse it.
        mSearchKey = key;
        mPageNo = 1;
        getTaskList(mPageNo, mPageSize, mStartDate, mEndDate, mSearchKey, mTaskState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_frg;
    }

    @Override
    protected void initView(View view) {
        // The shared layout's header, search bar and condition bar are hidden, leaving only the
        // list, refresh and empty views.
        view.findViewById(R.id.head).setVisibility(View.GONE);
        view.findViewById(R.id.viewSearch).setVisibility(View.GONE);
        view.findViewById(R.id.viewCondition).setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        mTaskAdapter = new VideoTaskAdapter(mActivity);
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreListener(loadMoreListener);
        recyclerView.setOnItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(mTaskAdapter);
        emptyContainer = new EmptyContainer(view.findViewById(R.id.emptyContainer));
        // Hidden until a response decides whether there are results.
        emptyContainer.hide();
    }

    public void setDate(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public void setState(Integer state) {
        mTaskState = state;
    }

    /**
     * Input pattern for the stored dates and output patterns for the request; a yyyy/MM/dd start
     * becomes yyyy-MM-dd 00:00:00, since the parsed date carries no time, and an end becomes
     * yyyy-MM-dd 23:59:59, so the range covers its last day as the task list's does.
     */
    private SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    private SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat dayEnd = new SimpleDateFormat("yyyy-MM-dd '23:59:59'", Locale.CHINA);

    private void getTaskList(int pageIndex, int pageSize, String startDate, String endDate, String searchKey, Integer state) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                //将时间格式转换服务器需要
                String start = startDate;
                try {
                    // If the text does not match yyyy/MM/dd, the ParseException is printed and the
                    // original string is sent unchanged.
                    start = yyyy_MM_dd.format(yyyyMMdd.parse(startDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String end = endDate;
                try {
                    end = dayEnd.format(yyyyMMdd.parse(endDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                PesApiV_1_1 pesApiV_1_1 = retrofit.create(PesApiV_1_1.class);
                Call<BaseHttpObj<ResList<VideoTaskListBean>>> taskListBeanCall = pesApiV_1_1.getVideoTaskList(pageIndex, pageSize, searchKey, state, start, end, 0);
                taskListBeanCall.enqueue(new BaseCall<ResList<VideoTaskListBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<ResList<VideoTaskListBean>>> call, BaseHttpObj<ResList<VideoTaskListBean>> obj, ResList<VideoTaskListBean> data) {
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.loadMoreFinish(data.getList() == null || data.getList().isEmpty(), data.isHasNextPage());
                        if (data.getList() != null) {
                            List<VideoTaskListBean> beans = data.getList();
                            if (pageIndex == 1) {
                                mTaskAdapter.reset(beans);
                            } else if (pageIndex <= mPageNo) {
                                // a later page above mPageNo was asked for before a refresh or a
                                // new search went back to page 1, so its rows are dropped
                                mTaskAdapter.addAll(beans);
                            }
                            mTaskAdapter.notifyDataSetChanged();
                            emptyContainer.show(mTaskAdapter.getItemCount() == 0);
                        } else {
                            emptyContainer.show(true);
                        }
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<ResList<VideoTaskListBean>>> call, String message) {
                        if (pageIndex > 1 && mPageNo == pageIndex) {
                            mPageNo = pageIndex - 1;
                            recyclerView.loadMoreFinish(false, true);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        showToast("搜索失败");
                    }
                });
            } else {
                // Without a Retrofit instance no request is sent, so the spinner is stopped here
                // to keep the UI from staying busy.
                swipeRefreshLayout.setRefreshing(false);
                showToast("搜索失败");
            }

        });
    }
}
