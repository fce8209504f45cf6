/*
 * Shows the quality-inspection tasks that have work status 1, loading them from the presenter 20
 * at a time and appending each page to the adapter. Pull-to-refresh and onResume reset paging and
 * reload from page 1. When the view is created, it also reads offline records saved as JSON in
 * ColumnValue, reverses their order and drops any whose pending local media is missing or fails
 * CommonUtils.checkTime1. It saves that pruned set and hands what is left to the presenter for
 * upload. UploadEnd then removes every record or task the presenter reports as not failed and
 * saves the remainder, so pzxjOfflineBean is shared state across initView, checkData, upLoad and
 * UploadEnd.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.pzxj.activity.InspectionDetailActivity;
import com.bradedex.housekeeper.pzxj.adapter.QualityInspectionTasksAdapter;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.pzxj.entity.params.WorkInfoDataBean;
import com.bradedex.housekeeper.pzxj.iview.QualityInspectionTasksView;
import com.bradedex.housekeeper.pzxj.presenter.QualityInspectionTasksPresenter;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.bradedex.housekeeper.pzxj.utils.CommonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.bradedex.com.library.utils.L;

public class NoCompleteFragment extends BaseFragment<QualityInspectionTasksView, QualityInspectionTasksPresenter> implements QualityInspectionTasksView {


    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv;
    private QualityInspectionTasksAdapter adapter;
    /**
     * Sent as the page size and also used in the load-more test, so changing it changes both the
     * request and where paging ends.
     */
    private final int pageSize = 20;
    /**
     * The page number starts at 1, is raised by the load-more listener and stepped back when that
     * load fails.
     */
    private int pageNum = 1;
    /**
     * True while a load-more request is waiting for its response.
     */
    private boolean loadingMore = false;
    /**
     * Holds the server total from the last getSuccess; it is reset to 1 so the load-more check
     * cannot end paging before the first response arrives.
     */
    private int totalNum = 1;

    /**
     * Holds a separate list holding the same entry objects as pzxjOfflineBean.list, so flags that
     * upLoad sets on its entries are also seen through the saved list.
     */
    private List<PzxjOfflineBean.OfflineBean> uploadList = new ArrayList<>();
    PzxjOfflineBean pzxjOfflineBean;
    ColumnValue columnValue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_complete;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Clears rows and restarts at page 1; the spinner is stopped right after the request is
        // sent, not when the response comes back.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            pageNum = 1;
            totalNum = 1;
            workInfo();
            swipeRefreshLayout.setRefreshing(false);
        });
        rv = view.findViewById(R.id.rv);
        // 设置adapter
        adapter = new QualityInspectionTasksAdapter(new ArrayList<>());
        // 设置监听
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            // Paging ends once the pages already requested cover the total. For example, pageNum 2
            // with total 35 gives 40 >= 35, so loadMoreEnd is called; with total 50, page 3 is
            // requested instead.
            if (pageNum * pageSize >= totalNum) {
                adapter.loadMoreEnd();
            } else {
                pageNum++;
                loadingMore = true;
                workInfo();
                // Load-more is marked complete as soon as the request is sent, and the new rows
                // arrive later through getSuccess.
                adapter.loadMoreComplete();
            }
        }, 500), rv);
        // 子控件的点击事件
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.tv_check_detail) {
                Intent intent = new Intent(getActivity(), InspectionDetailActivity.class);
                // The lambda parameter named adapter hides the field, so this.adapter is used to
                // read the row at the clicked position.
                intent.putExtra("workProjectTaskId", this.adapter.getData().get(position).getWorkProjectTaskId());
                intent.putExtra("name", this.adapter.getData().get(position).getWorkProjectName());
                intent.putExtra("status", this.adapter.getData().get(position).getWorkProjectStatus());
                startActivity(intent);
            }
        });

        rv.setAdapter(adapter);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        columnValue = new ColumnValue(getActivity());
        // If the stored value does not parse to an object, the code starts from an empty offline
        // list so the loops below never see a null list.
        pzxjOfflineBean = new Gson().fromJson(columnValue.getOffline(),PzxjOfflineBean.class);
        if (pzxjOfflineBean == null){
            pzxjOfflineBean = new PzxjOfflineBean();
            pzxjOfflineBean.list = new ArrayList<>();
        }
        // The order is reversed before pruning and upload; saveOffline writes it back in stored
        // order.
        Collections.reverse(pzxjOfflineBean.list);

        // 删除不可上传的离线数据
        if (checkData()){
            List<PzxjOfflineBean.OfflineBean> newList = new ArrayList<>();
            for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
                if (offlineBean.type == 1 ){
                    if (!offlineBean.canDelete){
                        newList.add(offlineBean);
                    }
                }else {
                    List<PzxjOfflineBean.OfflineBean.TaskBean> newTaskList = new ArrayList<>();
                    for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                        if (!taskBean.checkWorkDataBean.isCanDelete()){
                            newTaskList.add(taskBean);
                        }
                    }
                    offlineBean.taskBeans = newTaskList;
                    if (!ListUtils.isEmpty(offlineBean.taskBeans)){
                        newList.add(offlineBean);
                    }
                }
            }
            pzxjOfflineBean.list = newList;
            saveOffline();
        }

        // Uploads whatever survived pruning; nothing is sent when the list is empty.
        uploadList.clear();
        uploadList.addAll(pzxjOfflineBean.list);
        if (!ListUtils.isEmpty(pzxjOfflineBean.list)){
            upLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment discards loaded rows and refetches page 1, so rows from a
        // detail screen's changes are not kept stale.
        pageNum = 1;
        totalNum = 1;
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        workInfo();
    }

    @Override
    public QualityInspectionTasksPresenter initPresenter() {
        return new QualityInspectionTasksPresenter(getActivity());
    }

    /**
     * Builds the request from the logged-in user's id and project ids, status 1 and the current
     * page; the result comes back asynchronously through getSuccess or onError.
     */
    private void workInfo() {
        WorkInfoDataBean dataBean = new WorkInfoDataBean();
        dataBean.setUserId(CommonlyUtils.getUserInfo(getActivity()).getUserId());
        dataBean.setProjectId(CommonlyUtils.getUserInfo(getActivity()).getProjectIds());
        dataBean.setWorkProjectStatus(1);
        WorkInfoDataBean.ParamsBean paramsBean = new WorkInfoDataBean.ParamsBean();
        paramsBean.setPageNum(pageNum);
        paramsBean.setPageSize(pageSize);
        dataBean.setParams(paramsBean);
        LogUtils.e("getWorkInfo", dataBean.toString());
        presenter.getWorkInfo(dataBean);
    }


    /**
     * 获取数据成功
     */
    @Override
    public void getSuccess(QualityInspectionTaskEntity workInfoEntity) {
        // The total is overwritten on every page. Rows are appended, and a null or empty rows list
        // leaves the adapter unchanged.
        loadingMore = false;
        totalNum = workInfoEntity.getTotal();
        L.ee("" + workInfoEntity.getRows());
        L.ee("" + workInfoEntity.getRows());

        if (workInfoEntity.getRows() != null && workInfoEntity.getRows().size() > 0) {
            adapter.addData(workInfoEntity.getRows());

        }
    }

    @Override
    public void onError(String errorCode, String message) {
        // Shows the message; a failed load-more steps the page back so it is requested again.
        if (loadingMore && pageNum > 1) {
            pageNum--;
        }
        loadingMore = false;
        ShowToast.showToast(getActivity(), message);
    }

    /**
     * 标记本地图片缺失或无效的离线数据，有可删除数据时返回true
     */
    public Boolean checkData(){
        // Clears every flag first, so marks from an earlier check, stored in the saved JSON, do
        // not make an entry look invalid now.
        for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
            if (offlineBean.type == 1 ){
                offlineBean.canDelete = false;
            }else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    taskBean.checkWorkDataBean.setCanDelete(false);
                }
            }
        }
        // This becomes true if any single media item in any entry or task is found invalid.
        boolean allCanDelete = false;
        for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
            if (offlineBean.type == 1 ){
                for (LocalMedia file : offlineBean.reportCommitDataBeans.getFiles()) {
                    // Only media with no http url are checked, because only those still depend on
                    // a local file.
                    if (TextUtils.isEmpty(file.getHttpUrl())) {
                        // The real path is used when present, and the plain path otherwise.
                        String path = "";
                        if (!TextUtils.isEmpty(file.getRealPath())) {
                            path = file.getRealPath();
                        } else {
                            path = file.getPath();
                        }

                        File file1 = new File(path);
                        // One missing or rejected file flags the whole type 1 entry, even if its
                        // other files are fine.
                        if (!file1.exists() || !CommonUtils.checkTime1(getActivity(), file)) {
                            offlineBean.canDelete = true;
                            allCanDelete = true;
                        }
                    }
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {

                    for (LocalMedia file : taskBean.checkWorkDataBean.getFiles()) {
                        if (TextUtils.isEmpty(file.getHttpUrl())) {
                            String path = "";
                            if (!TextUtils.isEmpty(file.getRealPath())) {
                                path = file.getRealPath();
                            } else {
                                path = file.getPath();
                            }

                            File file1 = new File(path);
                            // A task is flagged as a whole here too, but other tasks in the same
                            // entry are not affected.
                            if (!file1.exists() || !CommonUtils.checkTime1(getActivity(), file)) {
                                taskBean.checkWorkDataBean.setCanDelete(true);
                                allCanDelete = true;
                            }
                        }
                    }
                }
            }
        }

        return allCanDelete;
    }

    private void upLoad() {
        // Clears uploadFail on every pending report or task before sending, because UploadEnd
        // treats a returned item as uploaded only when its flag is still false.
        for (PzxjOfflineBean.OfflineBean offlineBean : uploadList) {
            if (offlineBean.type == 1 ){
                offlineBean.reportCommitDataBeans.setUploadFail(false);
            }else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    taskBean.checkWorkDataBean.setUploadFail(false);
                }
            }
        }

        presenter.uploadReport(uploadList);
    }

    @Override
    public void UploadEnd(List<PzxjOfflineBean.OfflineBean> uploadOfflineList) {
        //标记上传成功
        for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
            if (offlineBean.type == 1 ){
                for (PzxjOfflineBean.OfflineBean offlineBean2 : uploadOfflineList) {
                    if (offlineBean2.type == 1 && offlineBean.workProjectTaskId == offlineBean2.workProjectTaskId && offlineBean.reportCommitDataBeans.getCheckItemId() == offlineBean2.reportCommitDataBeans.getCheckItemId()
                    && !offlineBean2.reportCommitDataBeans.isUploadFail()){
                        offlineBean.reportCommitDataBeans.setUploadSuccess(true);
                    }
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    for (PzxjOfflineBean.OfflineBean offlineBean2 : uploadOfflineList) {
                        if (offlineBean2.type == 2){
                            for (PzxjOfflineBean.OfflineBean.TaskBean taskBean2 : offlineBean2.taskBeans) {
                                if (taskBean.workProjectTaskId == taskBean2.workProjectTaskId && taskBean.checkWorkDataBean.getCheckItemId() == taskBean2.checkWorkDataBean.getCheckItemId()
                                && !taskBean2.checkWorkDataBean.isUploadFail()){
                                    taskBean.checkWorkDataBean.setUploadSuccess(true);
                                }
                            }
                        }
                    }
                }
            }
        }

        MLog.e(new Gson().toJson(pzxjOfflineBean.list));

        // Rebuilds the list with the same rules as the pruning in initView, but drops uploaded
        // items instead of flagged ones.
        List<PzxjOfflineBean.OfflineBean> newList = new ArrayList<>();
        for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
            if (offlineBean.type == 1 ){
                if (!offlineBean.reportCommitDataBeans.isUploadSuccess()){
                    newList.add(offlineBean);
                }
            }else {
                List<PzxjOfflineBean.OfflineBean.TaskBean> newTaskList = new ArrayList<>();
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    if (!taskBean.checkWorkDataBean.isUploadSuccess()){
                        newTaskList.add(taskBean);
                    }
                }
                offlineBean.taskBeans = newTaskList;
                if (!ListUtils.isEmpty(offlineBean.taskBeans)){
                    newList.add(offlineBean);
                }
            }
        }

        pzxjOfflineBean.list = newList;

        // Saves the remaining entries so they are tried again the next time the view is created.
        saveOffline();
    }

    /**
     * Writes the list back in stored order, undoing the reversal made in initView.
     */
    private void saveOffline() {
        List<PzxjOfflineBean.OfflineBean> reversed = pzxjOfflineBean.list;
        List<PzxjOfflineBean.OfflineBean> stored = new ArrayList<>(reversed);
        Collections.reverse(stored);
        pzxjOfflineBean.list = stored;
        columnValue.setOffline(new Gson().toJson(pzxjOfflineBean));
        pzxjOfflineBean.list = reversed;
    }

}
