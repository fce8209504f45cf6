/*
 * Lists work orders cached for offline submission, read from ZwmfSyncManager and filtered by the
 * map that OfflineTaskActivity passes to filter. getOffData reloads mList from the cache and
 * switches mLoadingLayout between the list and the empty view. It runs on start, on reload, and
 * after each filter or deletion. Tapping an item's title asks for confirmation and uploads that
 * task, removing it on success or when its photos are missing; a long press offers to delete the
 * cached record.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.shop.toast.CallPhoneDialog;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OfflineTaskFragment extends BaseFragmentV4 {


    @BindView(R.id.allListView)
    RecyclerView allListView;

    LoadingLayout mLoadingLayout;
    ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> mList = new ArrayList<>();
    BaseQuickAdapter<TaskListBean.DataBean.ListBeanX.ListBean, BaseViewHolder> adapter;
    /**
     * Current filter keys. The map starts empty, so the first load is unfiltered; a missing key
     * reads as null in getOffData.
     */
    private Map<String, String> map;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zwmf_offline_task;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The map and the adapter must exist before the first getOffData, which reads the map and
        // notifies the adapter.
        map = new HashMap<>();
        mLoadingLayout = view.findViewById(R.id.loading);
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOffData();
            }
        });
        initAdapter();

        getOffData();
    }

    private void getOffData() {
        // The project ids from CommonlyUtils are combined with the plan type, task type and the
        // start-time bounds taken from the map.
        ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> offLineTask = ZwmfSyncManager.getInstance().getOfflineTask(CommonlyUtils.getProjectIds(mActivity), map.get("planType"), map.get("taskType"), map.get("startSTime"), map.get("startETime"));
        // mList is refilled in place because the adapter was built over this same list object.
        mList.clear();
        mList.addAll(offLineTask);
        adapter.notifyDataSetChanged();
        // status 1 shows the empty view, 0 shows the list
        if (ListUtils.isEmpty(mList))
            mLoadingLayout.setStatus(1);
        else
            mLoadingLayout.setStatus(0);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initAdapter() {
        allListView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseQuickAdapter<TaskListBean.DataBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_db_task_list, mList

        ) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
                // Registers the title as a child click target, so taps on it reach the item child
                // listener below.
                baseViewHolder.addOnClickListener(R.id.title);
                return baseViewHolder;
            }

            @Override
            protected void convert(BaseViewHolder holder, TaskListBean.DataBean.ListBeanX.ListBean item) {
                // Uses DbTaskFragment's shared row binding, then overrides the status with a green
                // "手动提交" label and hides downTimeItem.
                DbTaskFragment.convertBaseTask(holder, item);
                holder.setText(R.id.tv_status, "手动提交").setTextColor(R.id.tv_status, Color.parseColor("#7DBC5D"));
                holder.setGone(R.id.downTimeItem, false);
            }
        };
        allListView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The task is captured at click time and later removed by object, so a shifted
            // position cannot remove the wrong row.
            TaskListBean.DataBean.ListBeanX.ListBean taskBean = mList.get(position);
            DialogUtils.getInstance().showTwoAlertDialog(BaseActivity.activity, "确定手动提交数据？", "确定", "取消", (DialogInterface.OnClickListener) (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        showDialog();
                        ZwmfSyncManager.getInstance().upload(taskBean.getTaskId(), new ZwmfSyncManager.UploadCallback() {
                            @Override
                            public void onSyncSuccess(int taskid) {
                                // The upload reports back later, so each callback stops if the
                                // fragment is no longer attached.
                                if (!isAdded())
                                    return;
                                dimissDialog();
                                mList.remove(taskBean);
                                adapter.notifyDataSetChanged();
                                if (ListUtils.isEmpty(mList))
                                    mLoadingLayout.setStatus(1);
                                else
                                    mLoadingLayout.setStatus(0);
                                showToast("上传成功");
                            }

                            @Override
                            public void onImageNotFound(int taskid) {
                                // The broken record is deleted before the attachment check, so it
                                // is dropped from the cache even if the fragment is gone.
                                ZwmfSyncManager.getInstance().deleteReq(taskid, false);

                                if (!isAdded())
                                    return;
                                dimissDialog();
                                mList.remove(taskBean);
                                adapter.notifyDataSetChanged();
                                if (ListUtils.isEmpty(mList))
                                    mLoadingLayout.setStatus(1);
                                else
                                    mLoadingLayout.setStatus(0);

                                showToast("任务照片丢失");

                            }

                            @Override
                            public void onSyncFaild(int taskid, String message) {
                                if (!isAdded())
                                    return;
                                showToast(message);
                                dimissDialog();
                            }
                        });
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            });
        });
        // A long press deletes the cached record after confirmation and reloads the list from the
        // cache; returning true consumes the press.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            TaskListBean.DataBean.ListBeanX.ListBean taskBean = mList.get(position);

            CallPhoneDialog getOutDialog = new CallPhoneDialog(getActivity(), number -> {
                ZwmfSyncManager.getInstance().deleteReq(taskBean.getTaskId(), false);
                getOffData();
            }, "");
            getOutDialog.show();
            getOutDialog.setTitle("提示");
            getOutDialog.setContent("是否删除该缓存记录");
            return true;
        });
    }

    /**
     * Replaces the whole filter map, not merging with the old one, and reloads at once.
     */
    public void filter(Map<String, String> map) {
        this.map = map;
        getOffData();

    }
}
