/*
 * Shows a paged list of push messages about idle or unreturned items and opens a detail screen for
 * the tapped one. Every request sends the project id, a comma-joined string of role codes, the
 * user id, the page and the page size to the presenter's getReturnPush, and the rows come back
 * through getReturnPushListAndInfoNext. Resume, reload and pull-to-refresh all ask for page 1,
 * while load-more asks for the next page. The shared pages field tells the result callback whether
 * to replace the list or append to it. Tapping an unread row also sends editReadNext to mark it
 * read before the detail screen opens.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.environment.constract.BacklogDetailConstract;
import com.bradedex.housekeeper.environment.presenter.BacklogDetailPersenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 环境推送消息列表界面
 */

public class EnvironmentPushMessageListActivity extends BaseActivity<BacklogDetailConstract.View, BacklogDetailPersenter>
        implements BacklogDetailConstract.View, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout scrollView;
    private BaseQuickAdapter<ReturnPushInfoListBean, BaseViewHolder> baseQuickAdapter;

    /**
     * 1-based number of the page last requested. Resume, reload and refresh set it back to 1,
     * load-more adds one, and the result callback reads it to choose between replacing and
     * appending.
     */
    private int pages = 1;
    /**
     * Page size sent as "rows" in every request, fixed at 10.
     */
    private int rows = 10;

    private String userId;
    private String roles;

    @Override
    public BacklogDetailPersenter initPresenter() {
        return new BacklogDetailPersenter(this);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("环境推送消息");
        showBackwardView(true);
        loadLayout.setStatus(LoadingLayout.Loading);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);

        // userId and roles are set here once and then read by every list request and by the
        // mark-read request.
        userId = MyApplication.getUserId_2();

        // Reads the saved login JSON stored under the "workBench" preference key and parses it
        // into LoginInfo to get the user's roles.
        String workBench = PreferencesUtils.getString(this, "workBench");
        LoginInfo workBenchData = GsonUtils.parseFromJson(workBench, LoginInfo.class);
        List<Long> temp = new ArrayList<>();
        // Each role code is parsed as a Long, so a code that is not a number throws
        // NumberFormatException here.
        for (LoginInfo.RolesBean item : workBenchData.getRoles())
            temp.add(Long.valueOf(item.getRoleCode()));
        // Turns the list into the server's comma form. For example, codes "3" and "12" become [3,
        // 12], then "[3, 12]" from toString, and finally "3,12" once the brackets and spaces are
        // stripped. No roles gives an empty string.
        roles = temp.toString().replace("[", "").replace("]", "").replace(" ", "");

        baseQuickAdapter = new BaseQuickAdapter<ReturnPushInfoListBean, BaseViewHolder>(R.layout.item_environment_push_message, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ReturnPushInfoListBean item) {
                helper.setText(R.id.tv_date, item.getCreateTime());
                // Idle items (idleReturn 1) count in days and others count in hours. For example,
                // idleDay 5 shows "闲置5天：" or "未归还5小时：".
                helper.setText(R.id.tv_above, item.getIdleReturn() == 1 ? ("闲置" + item.getIdleDay() + "天：") : ("未归还" + item.getIdleDay() + "小时：")
                );
                // isRead "0" means unread. TextUtils.equals treats a null isRead as not equal, so
                // such rows get the grey read colours.
                if (TextUtils.equals(item.getIsRead(), "0")) { // 未读
                    helper.setTextColor(R.id.tv_above, ContextCompat.getColor(mContext, item.getIdleReturn() == 1 ? R.color.color_489dea : R.color.button_red));
                    helper.setTextColor(R.id.tv_message, ContextCompat.getColor(mContext, R.color.color_151515));
                } else {
                    helper.setTextColor(R.id.tv_above, ContextCompat.getColor(mContext, R.color.color_999999));
                    helper.setTextColor(R.id.tv_message, ContextCompat.getColor(mContext, R.color.color_999999));
                }

                String temp = item.getProjectName() + "项目";
                // Builds the line as project name plus "项目" plus a quoted item name plus a status.
                // Idle rows use the template name when dimension is 1 and the catalog name
                // otherwise. Unreturned rows always use the template name. Example: project "A",
                // idle, dimension 2, catalog "X" gives A项目“X”已闲置.
                helper.setText(R.id.tv_message, temp + (item.getIdleReturn() == 1 ? (item.getDimension() == 1 ? "“" + item.getTemplateName() + "”" : "“" + item.getCatalogName() + "”") : "“" + item.getTemplateName() + "”") + (item.getIdleReturn() == 1 ? "已闲置" : "未归还"));
                // Registers the row container as a child-click target, so the listener below
                // receives its taps.
                helper.addOnClickListener(R.id.ll);
            }
        };
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll) { // 进入详情
                ReturnPushInfoListBean item = baseQuickAdapter.getItem(position);

                // The row is not recoloured locally. Its read state only shows once onResume
                // reloads page 1 after the detail screen closes.
                if (TextUtils.equals(item.getIsRead(), "0")) {
                    // 如果是未读：将未读变为已读
                    Map<String, String> map = new HashMap<>();
                    map.put("id", item.getId());
                    map.put("userId", userId);
                    presenter.editReadNext(map);

                }

                // 跳转进入详情
                Intent intent = new Intent();
                // Idle equipment, idle resources and unreturned items each open their own detail
                // screen.
                if (item.getIdleReturn() == 1) { // 闲置
                    if (item.isEquipment())
                        intent.setClass(this, DeviceIdleReminderActivity.class); // 设备闲置
                    else
                        intent.setClass(this, ResourceIdleReminderActivity.class); // 资源闲置

                } else {
                    intent.setClass(this, DeviceNotReturnedReminderActivity.class);
                }
                // The bean travels as the "item" extra, which the detail screens read back with
                // getSerializableExtra.
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(baseQuickAdapter);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_environment_push_message_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always reloads from the first page on resume, so read states changed in a detail screen
        // appear on return.
        pages = 1;
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("roles", roles);
        map.put("userId", userId);
        map.put("page", String.valueOf(pages));
        map.put("rows", String.valueOf(rows));
        presenter.getReturnPush(map);
    }

    @Override
    public void getReturnPushListAndInfoNext(List<ReturnPushInfoListBean> list) {
        // A non-empty result replaces the list when on page 1 and is appended for later pages.
        if (list != null && list.size() > 0) {
            if (pages == 1) {
                baseQuickAdapter.setNewData(list);
            } else baseQuickAdapter.addData(list);
            loadLayout.setStatus(LoadingLayout.Success);
        } else {
            // An empty first page shows the empty state. An empty later page leaves the list as it
            // is.
            if (pages == 1)
                loadLayout.setStatus(LoadingLayout.Empty);

        }
    }

    @Override
    public void getReturnPushListAndInfoError(String code, String message) {
        // Errors show a toast and leave the list unchanged; a layout still loading offers the reload.
        ToastUtils.showShort(message);
        if (loadLayout.getStatus() == LoadingLayout.Loading)
            loadLayout.setStatus(LoadingLayout.Error);
        // A failed later page is requested again by the next load-more.
        if (pages > 1)
            pages = pages - 1;
    }

    @Override
    public void onReload(View v) {
        // Resets to the first page and repeats the same request that onResume sends.
        pages = 1;
        CommonlyUtils.setLoadConnected(loadLayout, this);
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("roles", roles);
        map.put("userId", userId);
        map.put("page", String.valueOf(pages));
        map.put("rows", String.valueOf(rows));
        presenter.getReturnPush(map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pages = 1;
        // Closes the refresh header after a 1000 ms delay, however long the response takes.
        refreshLayout.finishRefresh(1000);
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("roles", roles);
        map.put("userId", userId);
        map.put("page", String.valueOf(pages));
        map.put("rows", String.valueOf(rows));
        presenter.getReturnPush(map);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter goes up before the request is built, so after page 1 this asks for page 2.
        pages = pages + 1;
        refreshLayout.finishLoadMore(1000);
        Map<String, String> map = new HashMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("roles", roles);
        map.put("userId", userId);
        map.put("page", String.valueOf(pages));
        map.put("rows", String.valueOf(rows));
        presenter.getReturnPush(map);
    }

    @Override
    public void SubmitResultNext(Boolean bool) {
    }

    @Override
    public void SubmitResultError(String code, String ms) {
    }

    /**
     * The mark-read result is ignored. The list shows the new state only on its next page-1 load.
     */
    @Override
    public void editReadNext(Object o) {

    }

    @Override
    public void editReadNextError(String code, String ms) {
    }
}
