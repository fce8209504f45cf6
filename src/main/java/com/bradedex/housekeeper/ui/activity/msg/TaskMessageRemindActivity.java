/*
 * Lists task reminders for the current user in pages of ten, with pull-to-refresh, load-more and a
 * reload action on the loading layout. Each request goes through TaskMessageRemindPresenter, which
 * answers through onTaskRemindList or onTaskRemindListError. The shared pageNumber tells the reply
 * handler which page arrived, and the SmartRefreshLayout state tells it whether to append or
 * replace. Tapping a row opens a detail screen chosen by the reminder's type and marks the row
 * read locally.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert.TaskTimeoutActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert.TaskTimeoutAlertDetailActivity;
import com.bradedex.housekeeper.saas.report.bean.TaskMsgRemindBean;
import com.bradedex.housekeeper.saas.report.presenter.TaskMessageRemindPresenter;
import com.bradedex.housekeeper.saas.report.view.TaskRemindListContract;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

/**
 * 任务提醒
 */
public class TaskMessageRemindActivity extends BaseActivity<TaskRemindListContract.View, TaskMessageRemindPresenter> implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener, TaskRemindListContract.View {

    @BindView(R.id.rv_msg_list)
    RecyclerView       rv_msg_list;
    private List<TaskMsgRemindBean> dataBeanList = new ArrayList<>();

    @BindView(R.id.loadLayout)
    LoadingLayout                                    loadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout                               smart;
    private   BaseQuickAdapter<TaskMsgRemindBean, BaseViewHolder> baseQuickAdapter;
    /**
     * The 1-based page to request next; refresh and reload reset it to 1 and load-more raises it.
     */
    private   int                                    pageNumber    = 1;

    /**
     * Total page count from the last reply, compared with pageNumber to stop load-more.
     */
    private int pageMaxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested once at creation; later loads come only from refresh,
        // load-more or reload.
        handleNet();
    }

    @Override
    public TaskMessageRemindPresenter initPresenter() {
        return new TaskMessageRemindPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_message_remind;
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TaskMessageRemindActivity.class));
    }

    @Override
    protected void initView() {
        setTitle("任务提醒");
        showBackwardViewIco(R.drawable.equipment_back_ico);
        // Status 4 is the starting status; onTaskRemindList sets 0 or 1 and the error path sets 2.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        initAdapter();
    }

    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<TaskMsgRemindBean, BaseViewHolder>(R.layout.item_meg_to_remind) {
            @Override
            protected void convert(BaseViewHolder helper, TaskMsgRemindBean dataBean) {
                TextView tv_name    = helper.itemView.findViewById(R.id.tv_title);
                TextView tv_content = helper.itemView.findViewById(R.id.tv_content);
                View     read       = helper.itemView.findViewById(R.id.read);

                tv_name.setText(dataBean.getTitle());
                tv_content.setText(dataBean.getContent());
                // The unread marker is visible only while isRead is 0, and onItemClick changes it
                // to 1.
                read.setVisibility(dataBean.getIsRead() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        baseQuickAdapter.setOnItemClickListener(this);
        rv_msg_list.setAdapter(baseQuickAdapter);

    }


    private void handleNet() {
        handleData();
        getTaskMessageList();
    }

    private void getTaskMessageList() {
        UserInfo               userInfo = CommonlyUtils.getUserInfo(this);
        HashMap<String, String> map     = new HashMap<>();
        // The request carries pageSize 10, the current pageNumber and the logged-in user's id,
        // turned into a request body by HttpUtils.
        map.put("pageSize", "10");
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("userId", userInfo.getUserId());
        presenter.getTaskRemindList(HttpUtils.generateRequestBody(map));
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskMsgRemindBean bean = baseQuickAdapter.getItem(position);
        // Types 10 and 11 open TaskTimeoutAlertDetailActivity. Every other type opens
        // TaskTimeoutActivity with msgType 256 for a daily task (taskType 1), 512 for a temporary
        // task (taskType 2), and no msgType otherwise.
        if (bean.getType() == 10 || bean.getType() == 11) {
            Intent intent2 = new Intent(this, TaskTimeoutAlertDetailActivity.class);
            intent2.putExtra("id", String.valueOf(bean.getId()));
            startActivity(intent2);

        } else {
            Intent intent = new Intent(this, TaskTimeoutActivity.class);
            intent.putExtra("id", String.valueOf(bean.getId()));
            if (bean.getTaskType() == 1) {
                //日常任务
                intent.putExtra("msgType", 256);
            } else if (bean.getTaskType() == 2) {
                //临时任务
                intent.putExtra("msgType", 512);
            }
            startActivity(intent);
        }
        // The row is marked read only in memory and redrawn so its marker disappears; a later
        // refresh shows whatever the server returns.
        bean.setIsRead(1);
        adapter.notifyItemChanged(position);

    }


    @Override
    public void onReload(View v) {
        pageNumber = 1;
        dataBeanList.clear();
        getTaskMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getTaskMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Clearing the no-more-data flag lets load-more work again after the last page was reached
        // earlier.
        smart.setNoMoreData(false);
        dataBeanList.clear();
        handleData();
        getTaskMessageList();
    }

    private void handleData() {
        // CommonlyUtils.setLoadConnected is applied only when the refresh layout is idle, so it
        // runs for the first load but not during a pull-to-refresh or load-more.
        if (smart.getState() == RefreshState.None) {
            CommonlyUtils.setLoadConnected(loadLayout, this);
        }

    }

    @Override
    public void onTaskRemindList(HttpResultPageBean<TaskMsgRemindBean> data) {
        pageMaxNumber = data.getPageBean().getPages();
        List<TaskMsgRemindBean> dataBeans = data.getPageBean().getList();
        // An empty first page sets status 1; any other reply fills the list.
        if (pageNumber == 1 && (dataBeans == null || dataBeans.size() == 0)) {
            loadLayout.setStatus(1);
            smart.finishRefresh(true);
        } else {
            // A Loading state means the reply answers load-more, so its items are appended;
            // otherwise it answers the first load or a refresh and replaces the list.
            if (smart.getState() == RefreshState.Loading) {
                smart.finishLoadMore(true);
                baseQuickAdapter.addData(dataBeans);
            } else {
                baseQuickAdapter.setNewData(dataBeans);
                // Status 0 is set only for the initial load, when no refresh gesture is active.
                if (smart.getState() == RefreshState.None) {
                    loadLayout.setStatus(0);

                }
                smart.finishRefresh(true);
            }
            // For example, with 3 pages the reply to pageNumber 3 marks the footer as having no
            // more data, so load-more stops until a refresh clears the flag.
            if (pageNumber >= pageMaxNumber) {
                smart.finishLoadMore();
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onTaskRemindListError(String error) {
        // Any failure sets status 2 and shows the error text as a short toast.
        loadLayout.setStatus(2);
        if (smart.getState() == RefreshState.Loading) {
            pageNumber--;
            smart.finishLoadMore(false);
        } else {
            smart.finishRefresh(false);
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
