/*
 * Lists mock exams page by page, with pull-to-refresh and load-more, and opens the summary screen
 * for a tapped exam. Every onResume and every pull reloads page 1 and replaces the adapter data.
 * Reaching the end of the list calls onLoadMoreRequested, which advances currentPage and appends
 * the next page. currentPage is the only paging state, and both paths share it.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.MockExamListAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.MockList;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.util.List;
import java.util.TreeMap;

/**
 * 模拟考试列表
 */
public class MockExamListActivity extends BaseMvcActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    private MockExamListAdapter mockExamListAdapter = new MockExamListAdapter();
    /**
     * One-based page number sent as page_num. A refresh resets it to 1, and each load-more request
     * increments it first.
     */
    private int currentPage = 1;
    /**
     * Sent as page_size. A load-more response shorter than this ends further loading.
     */
    private int pageSize = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mock_list;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("模拟考试");

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mockExamListAdapter);
        mockExamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens MockExamContentActivity with the tapped exam's exam_no under its EXAM_NO
                // key.
                MockList mockList = (MockList) mockExamListAdapter.getData().get(position);
                Intent intent=new Intent(mContext, MockExamContentActivity.class);
                intent.putExtra(MockExamContentActivity.EXAM_NO, mockList.getExam_no());
                startActivity(intent);
            }
        });
        // Inflated without a parent; the adapter shows it while its data is empty.
        final View view = mContext.getLayoutInflater().inflate(R.layout.layout_empty_recycler_view, null);
        mockExamListAdapter.setEmptyView(view);
        // Load-more is tied to recyclerView and reports back through onLoadMoreRequested.
        mockExamListAdapter.setEnableLoadMore(true);
        mockExamListAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView performs the first load and also reloads page 1
        // every time the screen returns to the foreground.
        getData(true);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, so after page 1 the next call asks for page 2.
        currentPage++;
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh always restarts from page 1, whatever page was loaded last.
            currentPage = 1;
        }
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("token", mUserInfo.getStaff_no());
        treeMap.put("staff_no", mUserInfo.getStaff_no());
        treeMap.put("page_num", String.valueOf(currentPage));
        treeMap.put("page_size", String.valueOf(pageSize));
        showProgressDialog();
        HttpManager.get().getExamMockList(treeMap, new ApiCallback<BaseResult<List<MockList>>>() {
            @Override
            public void onSuccess(BaseResult<List<MockList>> model) {
                // The swipe spinner and the progress dialog are both cleared, whichever path
                // started the request.
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                List<MockList> courseLists = model.getData();
                if (isRefresh) {
                    // A refresh replaces the list; a full page keeps load-more open.
                    mockExamListAdapter.setNewData(courseLists);
                    if (courseLists != null && courseLists.size() >= pageSize) {
                        mockExamListAdapter.loadMoreComplete();
                    } else {
                        mockExamListAdapter.loadMoreEnd();
                    }
                } else {
                    // A load-more response is appended after the items already shown.
                    mockExamListAdapter.addData(courseLists);
                    // a full page means more pages may follow
                    if (courseLists.size() >= pageSize) {
                        mockExamListAdapter.loadMoreComplete();
                    } else {
                        // With pageSize 10, a response of 7 items lands here and stops further
                        // load-more requests.
                        mockExamListAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                // A failed refresh ends load-more. A failed page shows the adapter's failure state
                // instead, and currentPage steps back so a retry requests the failed page again.
                if (isRefresh) {
                    mockExamListAdapter.loadMoreEnd();
                } else {
                    currentPage--;
                    mockExamListAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull reloads page 1, the same as onResume.
        getData(true);
    }
}
