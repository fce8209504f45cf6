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
import com.bradedex.housekeeper.exam.adapter.HandAppreciateListAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.HandAppreciateList;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.util.List;
import java.util.TreeMap;

/**
 * 实操评价 (practical exam appreciation): the checked practical exams recommended as cases, ten a
 * page, with like and dislike counts. A tap on a row opens its detail with the video, where the
 * user votes (HandAppreciateDetailActivity, "promote_no"); the list reloads when the screen returns.
 */
public class HandAppreciateListActivity extends BaseMvcActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private HandAppreciateListAdapter appreciateListAdapter = new HandAppreciateListAdapter();
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_list;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("实操评价");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, OrientationHelper.VERTICAL));
        recyclerView.setAdapter(appreciateListAdapter);
        appreciateListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HandAppreciateList item = appreciateListAdapter.getData().get(position);
                startActivity(new Intent(mContext, HandAppreciateDetailActivity.class)
                        .putExtra("promote_no", item.getPromote_no()));
            }
        });
        View emptyView = mContext.getLayoutInflater().inflate(R.layout.layout_empty_recycler_view, null);
        appreciateListAdapter.setEmptyView(emptyView);
        appreciateListAdapter.setEnableLoadMore(true);
        appreciateListAdapter.setOnLoadMoreListener(HandAppreciateListActivity.this, recyclerView);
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
        HttpManager.get().getHandAppreciateList(map, new ApiCallback<BaseResult<List<HandAppreciateList>>>() {
            @Override
            public void onSuccess(BaseResult<List<HandAppreciateList>> res) {
                swipeRefreshLayout.setRefreshing(false);
                List<HandAppreciateList> data = res.getData();
                if (isRefresh) {
                    appreciateListAdapter.setNewData(data);
                } else if (data != null) {
                    appreciateListAdapter.addData(data);
                }
                if (data == null || data.size() < pageSize) {
                    appreciateListAdapter.loadMoreEnd();
                } else {
                    appreciateListAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                swipeRefreshLayout.setRefreshing(false);
                if (isRefresh) {
                    appreciateListAdapter.loadMoreEnd();
                } else {
                    currentPage--;
                    appreciateListAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void onRefresh() {
        getData(true);
    }
}
