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
import com.bradedex.housekeeper.exam.adapter.HandExamListAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.HandList;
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
 * 实操考试列表: the practical exams of the user, ten a page (pull to refresh, load more). A tap
 * opens the exam's notice (HandExamContentActivity), startable only inside its window (from
 * begin_time until five minutes before end_time); "考试记录" opens the practical exam records.
 */
public class HandListActivity extends BaseMvcActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private HandExamListAdapter handExamListAdapter = new HandExamListAdapter();
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_list;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        showForwardView("考试记录", true);
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
        setTitle("实操考试");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, OrientationHelper.VERTICAL));
        recyclerView.setAdapter(handExamListAdapter);
        handExamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HandList item = handExamListAdapter.getData().get(position);
                Intent intent = new Intent(mContext, HandExamContentActivity.class);
                intent.putExtra(HandExamContentActivity.EXAM_NO, item.getExam_no());
                intent.putExtra(HandExamContentActivity.is_Start, isOpen(item, System.currentTimeMillis()));
                startActivity(intent);
            }
        });
        View emptyView = mContext.getLayoutInflater().inflate(R.layout.layout_empty_recycler_view, null);
        handExamListAdapter.setEmptyView(emptyView);
        handExamListAdapter.setEnableLoadMore(true);
        handExamListAdapter.setOnLoadMoreListener(HandListActivity.this, recyclerView);
    }

    /**
     * True while the exam can be started: from its begin time until five minutes before its end.
     */
    boolean isOpen(HandList item, long now) {
        try {
            long beginTime = simpleDateFormat.parse(item.getBegin_time()).getTime();
            long endTime = simpleDateFormat.parse(item.getEnd_time()).getTime() - 5 * 60 * 1000L;
            return now >= beginTime && now <= endTime;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("page_num", String.valueOf(currentPage));
        map.put("page_size", String.valueOf(pageSize));
        showProgressDialog();
        HttpManager.get().getExamHandList(map, new ApiCallback<BaseResult<List<HandList>>>() {
            @Override
            public void onSuccess(BaseResult<List<HandList>> res) {
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                List<HandList> data = res.getData();
                if (isRefresh) {
                    handExamListAdapter.setNewData(data);
                } else if (data != null) {
                    handExamListAdapter.addData(data);
                }
                if (data == null || data.size() < pageSize) {
                    handExamListAdapter.loadMoreEnd();
                } else {
                    handExamListAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                if (isRefresh) {
                    handExamListAdapter.loadMoreEnd();
                } else {
                    currentPage--;
                    handExamListAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        startActivity(new Intent(mContext, HandExamRecordActivity.class));
    }

    @Override
    public void onRefresh() {
        getData(true);
    }
}
