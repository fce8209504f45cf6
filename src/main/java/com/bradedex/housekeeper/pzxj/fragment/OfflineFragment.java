/*
 * Shows the offline inspection and report entries kept in local storage as a JSON string, lets the
 * user filter them by task name or polling type, open an entry's details, and upload one entry or
 * all shown entries. Storage read through ColumnValue is the single source: it is parsed in
 * initView and again in every onResume, and every deletion or completed upload writes the pruned
 * list back before refreshing the adapter. Before any upload, checkData flags entries whose
 * unuploaded local files are missing or fail CommonUtils.checkTime1; flagged data blocks the
 * upload and offers a deletion dialog instead.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.pzxj.activity.OfflineCheckDetailActivity;
import com.bradedex.housekeeper.pzxj.activity.OfflineReportListActivity;
import com.bradedex.housekeeper.pzxj.adapter.PzOffineAdapter;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.iview.OfflineView;
import com.bradedex.housekeeper.pzxj.presenter.OfflinePresenter;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.bradedex.housekeeper.pzxj.utils.CommonUtils;
import com.bradedex.housekeeper.report.model.ReportListPopBean;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.ui.popup.ReportListViewPop;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.view.ReportListPopView;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts both as the presenter's view, receiving UploadEnd, and as the status popup's listener,
 * receiving onReportListPopList.
 */
public class OfflineFragment extends BaseFragment<OfflineView, OfflinePresenter> implements OfflineView, ReportListPopView {


    RecyclerView rv;
    TextView submit;
    AppCompatEditText edSearchInput;
    AppCompatTextView txSearch;
    View line;
    RelativeLayout rlSearch;
    TextView statusTv;
    LinearLayout llStatus;
    /**
     * Holds the full parsed offline data; searches and filters build new lists for the adapter,
     * but deletions and upload pruning always start from this list.
     */
    PzxjOfflineBean pzxjOfflineBean;
    private PzOffineAdapter adapter;
    ColumnValue columnValue;

    /**
     * Drop-down of status choices that the presenter fills in initView; the user's selection
     * arrives in onReportListPopList.
     */
    private ReportListViewPop typePop;
    //存储点击的要提交的离线数据
    private List<PzxjOfflineBean.OfflineBean> uploadList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        rv = rootView.findViewById(R.id.rv);
        submit = rootView.findViewById(R.id.submit);
        edSearchInput = rootView.findViewById(R.id.ed_searchInput);
        txSearch = rootView.findViewById(R.id.tx_search);
        line = rootView.findViewById(R.id.line);
        rlSearch = rootView.findViewById(R.id.rl_search);
        statusTv = rootView.findViewById(R.id.status_tv);
        llStatus = rootView.findViewById(R.id.ll_status);
        columnValue = new ColumnValue(getActivity());
        pzxjOfflineBean = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
        // When the parse yields null, an empty bean with an empty list is created, so later loops
        // and the adapter never meet a null outer object.
        if (pzxjOfflineBean == null) {
            pzxjOfflineBean = new PzxjOfflineBean();
            pzxjOfflineBean.list = new ArrayList<>();
        }
        // The stored order is reversed for display; onResume repeats the same reversal on its
        // freshly parsed list.
        Collections.reverse(pzxjOfflineBean.list);
        MLog.e(new Gson().toJson(pzxjOfflineBean));

        // The adapter receives this very list instance, so the bean and the adapter data are the
        // same objects until setNewData swaps them.
        adapter = new PzOffineAdapter(pzxjOfflineBean.list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PzxjOfflineBean.OfflineBean item = (PzxjOfflineBean.OfflineBean) adapter.getData().get(position);
                // Type 1 entries are reports and open the report list screen with their commit
                // data passed field by field; every other type opens the check detail screen with
                // its whole task list.
                if (item.type == 1) { //上报
                    Intent intent = new Intent(getActivity(), OfflineReportListActivity.class);
                    intent.putExtra("workProjectName", item.workProjectName);
                    intent.putExtra("categoryName", item.reportCommitDataBeans.getCategoryName());
                    intent.putExtra("thirdProjectId", item.thirdProjectId);
                    intent.putExtra("workProjectTaskId", item.workProjectTaskId);
                    intent.putExtra("workProjectTaskName", item.workProjectTaskName);
                    intent.putExtra("msg", item.reportCommitDataBeans.getCheckReportContent());
                    intent.putExtra("adapterData", (Serializable) item.reportCommitDataBeans.getFiles());
                    intent.putExtra("class", item.reportCommitDataBeans.getReportCategory());
                    intent.putExtra("location", item.reportCommitDataBeans.getReportLocalName());
                    startActivity(intent);
                } else { // 校核 + 巡检
                    Intent intent = new Intent(getActivity(), OfflineCheckDetailActivity.class);
                    intent.putExtra("taskBeans", (Serializable) item.taskBeans);
                    startActivity(intent);
                }
            }
        });
        // The per-row upload button sends just that one entry; uploadList is cleared first so no
        // earlier selection rides along.
        adapter.setUploadInterfaceListener(new PzOffineAdapter.UploadInterface() {
            @Override
            public void upload(int position) {
                PzxjOfflineBean.OfflineBean item = adapter.getData().get(position);
                uploadList.clear();
                uploadList.add(item);
                upLoad();
            }
        });

        typePop = new ReportListViewPop(getActivity());
        presenter.initTypePop(typePop, this);
        // The submit button is hidden whenever the adapter shows nothing; the same check follows
        // every later change to the adapter data.
        if (ListUtils.isEmpty(adapter.getData())) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public OfflinePresenter initPresenter() {
        return new OfflinePresenter(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @OnClick handler onViewClicked; the views themselves are looked up with
        // findViewById in initView.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reading storage on every resume picks up whatever is stored at that moment; the new
        // list replaces the adapter data, so any search or status filter shown before is dropped.
        pzxjOfflineBean = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
        if (pzxjOfflineBean == null) {
            pzxjOfflineBean = new PzxjOfflineBean();
            pzxjOfflineBean.list = new ArrayList<>();
        }
        Collections.reverse(pzxjOfflineBean.list);
        adapter.setNewData(pzxjOfflineBean.list);
        // If checkData flags any damaged or expired entry, the deletion offer appears again on
        // every resume.
        Boolean check = checkData();
        if (check) {

            DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, "你是否删除数据损坏或文件已超出上传限制(五天)的离线任务？", "确定删除", (dialog, which) -> {
                // -2 is the platform's DialogInterface.BUTTON_NEGATIVE value; only that value runs
                // the deletion, and this listener ignores any other button.
                if (which == -2) {
                    dialog.dismiss();
                    List<PzxjOfflineBean.OfflineBean> list = new ArrayList<>();
                    // A report is kept only when it is not flagged; for check and inspection
                    // entries, flagged task beans are dropped one by one, and the entry survives
                    // only if at least one task bean remains. Example: an entry with three tasks,
                    // one flagged, is kept with two; with all three flagged it is removed.
                    for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
                        if (offlineBean.type == 1) { // 上报
                            if (!offlineBean.canDelete) {
                                list.add(offlineBean);
                            }
                        } else { // 巡检 校核
                            List<PzxjOfflineBean.OfflineBean.TaskBean> keptTaskList = new ArrayList<>();
                            for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                                if (!taskBean.checkWorkDataBean.isCanDelete()) {
                                    keptTaskList.add(taskBean);
                                }
                            }
                            offlineBean.taskBeans = keptTaskList;
                            if (!ListUtils.isEmpty(offlineBean.taskBeans)) {
                                list.add(offlineBean);
                            }
                        }
                    }
                    pzxjOfflineBean.list = list;
                    // The pruned list is persisted before the adapter refresh, so the deletion
                    // survives the next read in onResume.
                    saveOffline();
                    adapter.setNewData(pzxjOfflineBean.list);
                    if (ListUtils.isEmpty(adapter.getData())) {
                        submit.setVisibility(View.GONE);
                    } else {
                        submit.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        if (ListUtils.isEmpty(adapter.getData())) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes the delete flags from scratch and returns true when at least one report or task
     * bean is flagged. The first pass clears every flag, so marks from an earlier call cannot
     * linger once the files are valid again. The second pass looks only at files without an
     * httpUrl, that is, not yet uploaded. Example: a report with one file that has an httpUrl and
     * one whose local file no longer exists gets canDelete true, and the method returns true.
     */
    public Boolean checkData() {
        Boolean check = false;
        for (PzxjOfflineBean.OfflineBean item : pzxjOfflineBean.list) {
            if (item.type == 1) { // 上报
                item.canDelete = false;
            } else { //巡检 校核
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : item.taskBeans) {
                    taskBean.checkWorkDataBean.setCanDelete(false);
                }
            }

        }

        for (PzxjOfflineBean.OfflineBean item : pzxjOfflineBean.list) {
            if (item.type == 1) { // 上报 文件
                for (LocalMedia localMedia : item.reportCommitDataBeans.getFiles()) {
                    if (TextUtils.isEmpty(localMedia.getHttpUrl())) {  //路径为空说明没上传过
                        String file;
                        if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            file = localMedia.getRealPath();
                        } else {
                            file = localMedia.getPath();
                        }
                        File file1 = new File(file);
                        // Either a missing file or a false result from CommonUtils.checkTime1
                        // flags the owner; one bad file is enough, and the loop keeps going so
                        // every entry gets its flag.
                        if (!file1.exists() || !CommonUtils.checkTime1(getActivity(), localMedia)) {
                            check = true;
                            item.canDelete = true;
                        }
                    }
                }
            } else { // 巡检 校核
                // Flags are set per task bean here, so a later deletion can remove single tasks
                // and keep the rest of the entry.
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : item.taskBeans) {
                    for (LocalMedia localMedia : taskBean.checkWorkDataBean.getFiles()) {
                        if (TextUtils.isEmpty(localMedia.getHttpUrl())) {    //路径为空说明没上传过
                            String file;
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                file = localMedia.getRealPath();
                            } else {
                                file = localMedia.getPath();
                            }
                            File file1 = new File(file);
                            if (!file1.exists() || !CommonUtils.checkTime1(getActivity(), localMedia)) {
                                check = true;
                                taskBean.checkWorkDataBean.setCanDelete(true);
                            }
                        }
                    }
                }
            }
        }
        return check;
    }

    /**
     * 上传完成
     *
     * @param uploadList
     */
    @Override
    public void UploadEnd(List<PzxjOfflineBean.OfflineBean> uploadList) {
        // Marks as uploaded every stored item that matches an uploaded one by workProjectTaskId
        // and check item id, provided the uploaded copy is not flagged as failed. Reports are
        // matched only against type 1 upload entries and task beans only against type 2 entries,
        // so an upload entry of any other type never marks anything. Matching is by ids rather
        // than by object identity.
        for (PzxjOfflineBean.OfflineBean item : pzxjOfflineBean.list) {
            if (item.type == 1) { // 上报
                for (PzxjOfflineBean.OfflineBean item2 : uploadList) {
                    if (item2.type == 1) {
                        if (item.workProjectTaskId == item2.workProjectTaskId
                                && item.reportCommitDataBeans.getCheckItemId() == item2.reportCommitDataBeans.getCheckItemId()
                                && !item2.reportCommitDataBeans.isUploadFail()) {
                            item.reportCommitDataBeans.setUploadSuccess(true);
                        }
                    }
                }
            } else { // 巡检 校核
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : item.taskBeans) {
                    for (PzxjOfflineBean.OfflineBean item2 : uploadList) {
                        if (item2.type == 2) {
                            for (PzxjOfflineBean.OfflineBean.TaskBean taskBean2 : item2.taskBeans) {
                                if (taskBean.workProjectTaskId == taskBean2.workProjectTaskId
                                        && taskBean.checkWorkDataBean.getCheckItemId() == taskBean2.checkWorkDataBean.getCheckItemId()
                                        && !taskBean2.checkWorkDataBean.isUploadFail()) {
                                    taskBean.checkWorkDataBean.setUploadSuccess(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        MLog.e(new Gson().toJson(pzxjOfflineBean.list));
        // Rebuilds the list without uploaded items: reports leave whole, while check and
        // inspection entries lose their uploaded task beans and vanish only when none remain.
        // Example: a type 2 entry with tasks A and B, where only A was uploaded, stays with B
        // alone.
        List<PzxjOfflineBean.OfflineBean> list = new ArrayList<>();
        for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
            if (offlineBean.type == 1) { // 上报
                if (!offlineBean.reportCommitDataBeans.isUploadSuccess()) {
                    list.add(offlineBean);
                }
            } else { // 巡检 校核
                List<PzxjOfflineBean.OfflineBean.TaskBean> tempTaskList = new ArrayList<>();
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    if (!taskBean.checkWorkDataBean.isUploadSuccess()) {
                        tempTaskList.add(taskBean);
                    }
                }
                offlineBean.taskBeans = tempTaskList;
                if (!ListUtils.isEmpty(offlineBean.taskBeans)) {
                    list.add(offlineBean);
                }
            }
        }
        pzxjOfflineBean.list = list;

        saveOffline();
        adapter.setNewData(pzxjOfflineBean.list);

        if (ListUtils.isEmpty(adapter.getData())) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tx_search, R.id.ll_status, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_search:  //搜索
                search(edSearchInput.getText().toString().trim());
                break;
            case R.id.ll_status: //状态
                typePop.showAsDropDown(llStatus);
                break;
            case R.id.submit: // 上报
                uploadList.clear();
                uploadList.addAll(adapter.getData());
                upLoad();
                break;
        }
    }

    /**
     * Writes the list back in stored order, undoing the display reversal.
     */
    private void saveOffline() {
        List<PzxjOfflineBean.OfflineBean> shown = pzxjOfflineBean.list;
        List<PzxjOfflineBean.OfflineBean> stored = new ArrayList<>(shown);
        Collections.reverse(stored);
        pzxjOfflineBean.list = stored;
        columnValue.setOffline(new Gson().toJson(pzxjOfflineBean));
        pzxjOfflineBean.list = shown;
    }

    /**
     * 离线上传
     */

    public void upLoad() {
        MLog.e("---->提交前----" + new Gson().toJson(pzxjOfflineBean.list));
        // Any flagged entry anywhere in the stored list, not only in uploadList, stops the whole
        // upload and shows the deletion dialog instead; after deleting, the user must start the
        // upload again.
        Boolean check = this.checkData();
        if (!check) { //无数据或文件损坏的任务
            for (PzxjOfflineBean.OfflineBean item : uploadList) {
                if (item.type == 1) { // 上报
                    // Clears the failure flag on every item being sent, so a failure mark from an
                    // earlier attempt does not carry into this one.
                    item.reportCommitDataBeans.setUploadFail(false);
                } else { // 巡检  校核
                    for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : item.taskBeans) {
                        taskBean.checkWorkDataBean.setUploadFail(false);
                    }
                }
            }

            presenter.uploadReport(uploadList);
        } else {

            DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity, "你是否删除数据损坏或文件已超出上传限制(五天)的离线任务？", "是的，我要删除", (dialog, which) -> {
                switch (which) {
                    // -2 (BUTTON_NEGATIVE) runs the same pruning as in onResume; -1
                    // (BUTTON_POSITIVE) only dismisses the dialog.
                    case -2:
                        dialog.dismiss();
                        List<PzxjOfflineBean.OfflineBean> list = new ArrayList<>();
                        for (PzxjOfflineBean.OfflineBean offlineBean : pzxjOfflineBean.list) {
                            if (offlineBean.type == 1) { // 上报
                                if (!offlineBean.canDelete) {
                                    list.add(offlineBean);
                                }
                            } else { // 巡检 校核
                                List<PzxjOfflineBean.OfflineBean.TaskBean> keptTaskList = new ArrayList<>();
                                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                                    if (!taskBean.checkWorkDataBean.isCanDelete()) {
                                        keptTaskList.add(taskBean);
                                    }
                                }
                                offlineBean.taskBeans = keptTaskList;
                                if (!ListUtils.isEmpty(offlineBean.taskBeans)) {
                                    list.add(offlineBean);
                                }
                            }
                        }
                        pzxjOfflineBean.list = list;
                        saveOffline();
                        adapter.setNewData(pzxjOfflineBean.list);
                        if (ListUtils.isEmpty(adapter.getData())) {
                            submit.setVisibility(View.GONE);
                        } else {
                            submit.setVisibility(View.VISIBLE);
                        }
                        break;
                    case -1:
                        dialog.dismiss();
                        break;
                }
            });

        }
    }

    private void search(String key) {
        // An empty key restores the full stored list. Otherwise the filter runs over what the
        // adapter shows now, so consecutive searches narrow each other: searching one word and
        // then another keeps only names containing both, until an empty search resets the list.
        // Matching is a case-sensitive substring test on workProjectTaskName, and an empty adapter
        // is left unchanged.
        if (TextUtils.isEmpty(key)) {
            adapter.setNewData(pzxjOfflineBean.list);
        } else {
            if (adapter != null && adapter.getData().size() > 0) {
                List<PzxjOfflineBean.OfflineBean> list = new ArrayList<>();
                for (PzxjOfflineBean.OfflineBean item : adapter.getData()) {
                    if (item.workProjectTaskName.contains(key)) {
                        list.add(item);
                    }
                }
                adapter.setNewData(list);
            }
        }


        if (ListUtils.isEmpty(adapter.getData())) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }
        hintKbTwo();
    }

    /**
     * Hides the soft keyboard after a search; it does nothing when the input method is inactive or
     * no view has focus, because the window token comes from the focused view.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onReportListPopList(ReportListViewPop window, ReportListPopBean data) {
        // The title is shown in the status label, with one title shortened for display. Status "0"
        // and "1" keep entries whose pollingType equals 0 or 1, "3" keeps everything, and any
        // other status leaves the list empty. The filter always starts from the full stored list,
        // so it also discards an earlier search result; with no stored data, only the label
        // changes.
        String status = data.getTitle();
        if (status.equals("现场巡检（云监控）")) {
            status = "现场巡检";
        }
        statusTv.setText(status);
        if (pzxjOfflineBean == null || ListUtils.isEmpty(pzxjOfflineBean.list)) {
            return;
        }
        List<PzxjOfflineBean.OfflineBean> list = new ArrayList<>();
        switch (data.getStatus()) {
            case "0":
                for (PzxjOfflineBean.OfflineBean item : pzxjOfflineBean.list) {
                    if (item.pollingType == 0) {
                        list.add(item);
                    }
                }
                break;
            case "1":
                for (PzxjOfflineBean.OfflineBean item : pzxjOfflineBean.list) {
                    if (item.pollingType == 1) {
                        list.add(item);
                    }
                }
                break;
            case "3":
                list.addAll(pzxjOfflineBean.list);
                break;

        }
        adapter.setNewData(list);
        if (ListUtils.isEmpty(adapter.getData())) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }
    }
}
