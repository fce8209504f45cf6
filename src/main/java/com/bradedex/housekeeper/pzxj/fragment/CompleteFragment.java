/*
 * Shows a paged, searchable list of inspection tasks fetched through
 * QualityInspectionTasksPresenter with a status of 0, and opens InspectionDetailActivity for a
 * tapped item. workInfo builds each request from pageNum and pageSize. getSuccess appends every
 * returned page to the adapter, stores the server total in totalNum and keeps every row loaded
 * since page 1 in copyCompleteList, even while a search shows only some. Pull-to-refresh, onResume and an empty search all go back to page
 * 1 and fetch again, while the load-more listener moves pageNum forward until the total is
 * covered.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.pzxj.activity.InspectionDetailActivity;
import com.bradedex.housekeeper.pzxj.adapter.QualityInspectionTasksAdapter;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.pzxj.entity.params.WorkInfoDataBean;
import com.bradedex.housekeeper.pzxj.iview.QualityInspectionTasksView;
import com.bradedex.housekeeper.pzxj.presenter.QualityInspectionTasksPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 */
public class CompleteFragment extends BaseFragment<QualityInspectionTasksView, QualityInspectionTasksPresenter>
        implements QualityInspectionTasksView {
    private QualityInspectionTasksAdapter adapter;
    private RecyclerView rv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppCompatEditText ed_search_Input;
    /**
     * Rows requested per page, and also the step used with pageNum to decide whether more pages
     * remain.
     */
    private final int pageSize = 20;
    private int pageNum = 1;
    /**
     * True while a load-more request is waiting for its response.
     */
    private boolean loadingMore = false;
    /**
     * Row count reported by the last getSuccess. It is reset to 1 together with pageNum before
     * each fresh load.
     */
    private int totalNum = 1;
    /**
     * Snapshot of every row loaded so far, refreshed after each page. The search button filters
     * this list locally instead of asking the server.
     */
    private List<QualityInspectionTaskEntity.RowsBean> copyCompleteList = new ArrayList<>();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Refresh empties the list first, because getSuccess only ever appends and the refetched
        // page 1 would otherwise follow the old rows.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            pageNum = 1;
            totalNum = 1;
            workInfo();
            // The spinner is hidden right after the request is issued, not when getSuccess
            // arrives.
            swipeRefreshLayout.setRefreshing(false);
        });
        rv = rootView.findViewById(R.id.rv);
        TextView tvSearch = rootView.findViewById(R.id.tx_search);
        ed_search_Input = rootView.findViewById(R.id.ed_searchInput);

        adapter = new QualityInspectionTasksAdapter(new ArrayList<>());
        // After a 500 ms delay, checks whether another page exists. With pageSize 20 and totalNum
        // 45, pages 2 and 3 are requested (20 and 40 are below 45), and at pageNum 3 the check 60
        // >= 45 ends loading.
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (pageNum * pageSize >= totalNum) {
                adapter.loadMoreEnd();
            } else {
                pageNum++;
                loadingMore = true;
                workInfo();
                adapter.loadMoreComplete();
            }
        }, 500), rv);

        //点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_check_detail) {
                Intent intent = new Intent(getActivity(), InspectionDetailActivity.class);
                // this.adapter is the fragment field, because the lambda parameter of the same
                // name shadows it. The extras carry the task id and status of the tapped row.
                intent.putExtra("workProjectTaskId", this.adapter.getData().get(position).getWorkProjectTaskId());
                intent.putExtra("status", this.adapter.getData().get(position).getWorkProjectStatus());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        tvSearch.setOnClickListener(v -> {
            // A non-empty query keeps rows whose work project name contains the text and replaces
            // the shown rows with them. If nothing has been loaded yet, the list is left as it is.
            if (!TextUtils.isEmpty(ed_search_Input.getText().toString())) {
                List<QualityInspectionTaskEntity.RowsBean> list = new ArrayList<>();
                String content = ed_search_Input.getText().toString();
                if (copyCompleteList != null && copyCompleteList.size() > 0) {
                    for (QualityInspectionTaskEntity.RowsBean bean : copyCompleteList) {
                        if (bean.getWorkProjectName().contains(content)) {
                            list.add(bean);
                        }
                    }
                    adapter.setNewData(list);
                }
            } else {
                // An empty query restores the full list by fetching page 1 again. totalNum keeps
                // its value from the last response.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                workInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment clears the search box and the list and reloads from page 1,
        // so nothing shown before the pause is kept.
        pageNum = 1;
        totalNum = 1;
        ed_search_Input.setText("");
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        workInfo();
    }

    /**
     * 获取检查工作信息
     */
    private void workInfo() {
        // User id and project ids are read from the stored user info on each call, and the page
        // position comes from the current pageNum.
        WorkInfoDataBean dataBean = new WorkInfoDataBean();
        dataBean.setUserId(CommonlyUtils.getUserInfo(getActivity()).getUserId());
        dataBean.setProjectId(CommonlyUtils.getUserInfo(getActivity()).getProjectIds());
        dataBean.setWorkProjectStatus(0);
        WorkInfoDataBean.ParamsBean paramsBean = new WorkInfoDataBean.ParamsBean();
        paramsBean.setPageNum(pageNum);
        paramsBean.setPageSize(pageSize);
        dataBean.setParams(paramsBean);
        LogUtils.e("getWorkInfo", dataBean.toString());
        presenter.getWorkInfo(dataBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete;
    }

    @Override
    public QualityInspectionTasksPresenter initPresenter() {
        return new QualityInspectionTasksPresenter(getActivity());
    }

    @Override
    public void getSuccess(QualityInspectionTaskEntity qualityInspectionTaskEntity) {
        // totalNum is updated even when the page has no rows, so the next load-more check uses the
        // newest total.
        loadingMore = false;
        totalNum = qualityInspectionTaskEntity.getTotal();
        LogUtils.e("onSuccess", qualityInspectionTaskEntity.toString());
        if (qualityInspectionTaskEntity.getRows() != null && qualityInspectionTaskEntity.getRows().size() > 0) {
            adapter.addData(qualityInspectionTaskEntity.getRows());
            // Page 1 starts the snapshot again and later pages are appended to it, so
            // copyCompleteList always holds everything loaded so far, even while a search
            // shows only part of it.
            if (pageNum == 1) {
                copyCompleteList.clear();
            }
            copyCompleteList.addAll(qualityInspectionTaskEntity.getRows());
        }
    }

    @Override
    public void onError(String code, String msg) {
        // A failed load-more steps the page back so it is requested again.
        if (loadingMore && pageNum > 1) {
            pageNum--;
        }
        loadingMore = false;
        LogUtil.loge(code + "  ,  " + msg);
        ShowToast.showToast(getActivity(), msg);
    }

    @Override
    public void UploadEnd(List<PzxjOfflineBean.OfflineBean> list) {
        //上传之后的回调
    }
}
