/*
 * Lists courses page by page, with pull-to-refresh, load-more and a drop-down filter by course
 * type. Tapping a row opens CourseExamContentActivity with that Course. Every load goes through
 * getData, which builds the request from the shared currentPage and selectType. A refresh resets
 * the page to 1 and replaces the list. Load-more first advances the page and then appends the
 * result. Choosing a different filter hides the drop-down and refreshes.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.CourseExamListAdapter;
import com.bradedex.housekeeper.exam.adapter.CourseExamSelectTypeAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.Course;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CourseExamListActivity extends BaseMvcActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    TextView tvAll;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    RecyclerView recyclerViewItem;
    CourseExamListAdapter studyListAdapter;
    CourseExamSelectTypeAdapter studySelectTypeAdapter;
    /**
     * The index of each label is the value kept in selectType: 0 for all, 1 for required and 2 for
     * elective.
     */
    private ArrayList<String> types = new ArrayList<>();
    RelativeLayout rlTop;
    /**
     * One-based page number sent as page_num; getData(true) sets it back to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Position of the chosen filter in types; 0 means no type filter is sent.
     */
    private int selectType = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_exam_list;
    }

    @Override
    protected void initView() {
        tvAll = findViewById(R.id.tv_all);
        rlTop = findViewById(R.id.rl_top);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        rlTop.setOnClickListener(this);
        showBackwardViewIco(R.mipmap.back_image);
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
        setTitle("课件学习");
        types.add("全部");
        types.add("必修课");
        types.add("选修课");
        studyListAdapter = new CourseExamListAdapter();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(studyListAdapter);
        studyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions come from the adapter's own data, so the row maps straight to the
                // Course that was loaded for it.
                Course articleBean = (Course) studyListAdapter.getData().get(position);
                Intent studyIntent = new Intent(mContext, CourseExamContentActivity.class);
                studyIntent.putExtra(CourseExamContentActivity.KEY_COURSE, articleBean);
                startActivity(studyIntent);
            }
        });
        // The adapter shows this view whenever its data is empty, including after a refresh that
        // returns no items.
        View view = mContext.getLayoutInflater().inflate(R.layout.layout_empty_recycler_view, null);
        studyListAdapter.setEmptyView(view);
        studyListAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while loading
        // more is enabled.
        studyListAdapter.setOnLoadMoreListener(this, recyclerView);

        studySelectTypeAdapter = new CourseExamSelectTypeAdapter(types);
        recyclerViewItem = findViewById(R.id.recycler_view_item);
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewItem.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerViewItem.setAdapter(studySelectTypeAdapter);
        studySelectTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any choice closes the drop-down. Picking the type already in use stops here
                // without a new request.
                recyclerViewItem.setVisibility(View.GONE);
                if (selectType == position) {
                    return;
                }
                currentPage = 1;
                selectType = position;
                switch (position) {
                    case 0:
                        tvAll.setText("全部");
                        break;
                    case 1:
                        tvAll.setText("必修课");

                        break;
                    case 2:
                        tvAll.setText("选修课");

                        break;
                }
                // A new filter always reloads from the first page and replaces the current rows.
                getData(true);
            }
        });
        getData(true);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_top) {
            // The top bar opens and closes the type drop-down.
            recyclerViewItem.setVisibility(recyclerViewItem.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so after page 1 the next call asks for page 2.
        currentPage++;
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        TreeMap<String, String> param = new TreeMap<>();
        param.put("token", mUserInfo.getStaff_no());
        param.put("staff_no", mUserInfo.getStaff_no());
        // Position 1 sends type "1" and position 2 sends "2". "All" leaves the type key out
        // entirely.
        if (selectType != 0) {
            param.put("type", String.valueOf(selectType));
        }
        param.put("page_num", String.valueOf(currentPage));
        param.put("page_size", String.valueOf(pageSize));
        showProgressDialog();
        HttpManager.get().getCourseExamList(param, new ApiCallback<BaseResult<List<Course>>>() {
            @Override
            public void onSuccess(BaseResult<List<Course>> mBaseResultBean) {
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                List<Course> list = mBaseResultBean.getData();
                // A refresh replaces the rows and tells the adapter that loading more has ended
                // when the first page is short.
                if (isRefresh) {
                    studyListAdapter.setNewData(list);
                    if (list == null || list.size() < pageSize) {
                        studyListAdapter.loadMoreEnd();
                    }
                } else {
                    studyListAdapter.addData(list);
                    // With pageSize 10, a page of 10 items calls loadMoreComplete, so further
                    // pages can load. Fewer than 10 items calls loadMoreEnd.
                    if (list.size() < pageSize) {
                        studyListAdapter.loadMoreEnd();
                    } else {
                        studyListAdapter.loadMoreComplete();
                    }

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                swipeRefreshLayout.setRefreshing(false);
                removeProgressDialog();
                // A failed refresh ends loading more; a failed page is marked failed in the
                // adapter.
                if (isRefresh) {
                    studyListAdapter.loadMoreEnd();
                } else {
                    currentPage--;
                    studyListAdapter.loadMoreFail();

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getData(true);
    }
}
