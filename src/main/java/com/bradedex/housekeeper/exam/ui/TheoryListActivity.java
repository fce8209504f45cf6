/*
 * Shows a paged list of theory exams for the signed-in staff member, with pull-to-refresh and
 * load-more, and opens an exam's content screen on tap. getData fetches page currentPage of
 * pageSize items. A refresh resets to page 1 and replaces the rows, while load-more appends the
 * next page and steps currentPage back on failure so the same page is retried. The content screen
 * is told through is_Start whether the current time falls inside the exam's open window, and the
 * forward button opens the exam record list.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.TheoryExamListAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.TheoryList;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 理论考试列表
 */
public class TheoryListActivity extends BaseMvcActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_list;
    }

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private TheoryExamListAdapter theoryExamListAdapter = new TheoryExamListAdapter();
    /**
     * Pages are 1-based; onLoadMoreRequested increments this before requesting.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        showForwardView("考试记录", true);
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
        setTitle("理论考试");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, OrientationHelper.VERTICAL));
        recyclerView.setAdapter(theoryExamListAdapter);
        theoryExamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TheoryList item = theoryExamListAdapter.getData().get(position);
                long currentTimeMillis = System.currentTimeMillis();
                long beginTime = 0;
                long endTime = 0;
                try {
                    beginTime = simpleDateFormat.parse(item.getBegin_time()).getTime();
                    // The window closes five minutes before end_time; for example, an end_time of
                    // 10:00:00 means taps after 09:55:00 get is_Start false.
                    endTime = simpleDateFormat.parse(item.getEnd_time()).getTime() - 5 * 60 * 1000l;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Both branches open the same screen for the same exam; only the is_Start flag
                // differs. The bounds are inclusive at both ends.
                if (!(currentTimeMillis >= beginTime && currentTimeMillis <= endTime)) {
                    Intent intent = new Intent(mContext, TheoryExamContentActivity.class);
                    intent.putExtra("exam_no", item.getExam_no());
                    intent.putExtra("is_Start", false);
                    startActivity(intent);
                    return;
                }

                Intent intent = new Intent(mContext, TheoryExamContentActivity.class);
                intent.putExtra("exam_no", item.getExam_no());
                intent.putExtra("is_Start", true);
                startActivity(intent);
            }
        });

        View emptyView = mContext.getLayoutInflater().inflate(R.layout.layout_empty_recycler_view, null);
        theoryExamListAdapter.setEmptyView(emptyView);
        // The adapter drives load-more when the list scrolls to its end; getData's callbacks
        // decide whether more pages remain.
        theoryExamListAdapter.setEnableLoadMore(true);
        theoryExamListAdapter.setOnLoadMoreListener(TheoryListActivity.this, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, discarding pages loaded earlier.
        getData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        getData(false);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("page_num", String.valueOf(currentPage));
        map.put("page_size", String.valueOf(pageSize));
        // The dialog is removed in both callbacks, together with the refresh spinner.
        showProgressDialog();
        HttpManager.get().getExamTheoryList(map, new ApiCallback<BaseResult<List<TheoryList>>>() {
            @Override
            public void onSuccess(BaseResult<List<TheoryList>> res) {
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                List<TheoryList> data = res.getData();
                //首次进入或者刷新时进行赋值
                if (isRefresh) {
                    theoryExamListAdapter.setNewData(data);
                    // A page shorter than pageSize marks the end: for example, 7 rows with
                    // pageSize 10 stops further loading, while exactly 10 allows another request.
                    if (data == null || data.size() < pageSize) {
                        theoryExamListAdapter.loadMoreEnd();
                    } else {
                        theoryExamListAdapter.loadMoreComplete();
                    }
                } else {
                    theoryExamListAdapter.addData(data);
                    if (data.size() >= pageSize) {
                        theoryExamListAdapter.loadMoreComplete();
                    } else {
                        theoryExamListAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                // A failed refresh ends load-more so the footer does not keep requesting; a failed
                // append undoes the page increment and lets the adapter offer a retry.
                if (isRefresh) {
                    theoryExamListAdapter.loadMoreEnd();
                } else {
                    currentPage--;
                    theoryExamListAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        startActivity(new Intent(mContext, TheoryExamRecordActivity.class));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same page-1 reload as onResume.
        getData(true);
    }
}
