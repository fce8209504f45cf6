/*
 * Shows a paged, searchable list of pending project items for the logged-in user, and lets the
 * user open an item or confirm it. Every list request goes through the shared map. That map holds
 * userId from initView, and its parameter, pageSize and pageNum are rewritten before each call to
 * presenter.selectProjectByPar. The presenter answers through selectProjectByPar, which replaces
 * the list on page 1 and appends rows on later pages. Resuming, searching, clearing the search box
 * and a successful confirm all restart from page 1, while scrolling to the end asks for the next
 * page.
 */
package com.bradedex.housekeeper.development.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.adapter.CommissionerProjectAgentAdapter;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.iview.CommissionerProjectView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.CommissionerProjectPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 项目拓展待办
 */

public class CommissionerProjectAgentActivity extends BaseActivity<CommissionerProjectView, CommissionerProjectPresenter> implements CommissionerProjectView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    private CommissionerProjectAgentAdapter adapter;
    /**
     * Fixed page size sent with every list request; together with pageNum it decides whether more
     * rows remain.
     */
    private final int pageSize = 10;
    private int pageNum = 1;
    /**
     * Holds the total from the last response's page info. The load-more check compares it with
     * pageNum * pageSize, so it acts as a row count.
     */
    private int totalPage = 0;
    /**
     * Current search keyword, where empty means no filter. It is kept while paging so later pages
     * use the same filter.
     */
    private String parameter = "";
    /**
     * Request parameters shared by every list call. userId is put once in initView, and each call
     * rewrites all three paging keys before the body is built.
     */
    private Map<String, String> map = new HashMap<>();
    private LoginInfo loginInfo;
    private UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_agent;
    }

    /**
     * Starts this screen and carries taskPush as the "type" extra; a value of 2 makes initView
     * lower the stored push count.
     */
    public static void invoke(Context context, int taskPush) {
        Intent intent = new Intent(context, CommissionerProjectAgentActivity.class);
        intent.putExtra("type", taskPush);
        context.startActivity(intent);
    }

    @Override
    public CommissionerProjectPresenter initPresenter() {
        return new CommissionerProjectPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page with the current keyword, so
        // changes made on other screens show up. It relies on initView having already put userId
        // into map.
        pageNum = 1;
        map.put("parameter", parameter);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
        presenter.selectProjectByPar(map1);
    }

    @Override
    protected void initView() {

        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_reback_white);

        setTitleBarBgColor(R.color.them_jk_red);
        setTitle("项目拓展待办");
        showForwardView("已办记录", true);
        this.setTitleColor(ContextCompat.getColor(this, R.color.white));
        this.showForwardViewColor(ContextCompat.getColor(this, R.color.white));
        hindTitleLine();

        // Decrement the pending project push count
        int type = getIntent().getIntExtra("type", 0);
        // Only an entry with type 2 uses up one pending push, and the count never drops below
        // zero: 1 becomes 0, while 0 stays 0.
        if (type == 2) {
            int projectPushCount = SharedPreferencesUtils.getProjectPushCount(this);
            if (projectPushCount > 0) {
                SharedPreferencesUtils.setProjectPushCount(this, projectPushCount - 1);
            }
        }

        // Login info is parsed from stored JSON. Its userId goes into every request, and userInfo
        // supplies the org id used when confirming.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        userInfo = CommonlyUtils.getUserInfo(this);
        map.put("userId", String.valueOf(loginInfo.getUserId()));

        adapter = new CommissionerProjectAgentAdapter(new ArrayList<>());

        // Child clicks are routed by view id. The row container opens the detail screen with the
        // item's id and 2, while the confirm button posts that project for this user and org.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.ll) {
                ProjectDetailActivity.invoke(this, adapter.getData().get(position).getId(), 2);
            } else if (view.getId() == R.id.tv_qia_tan_confirm) {
                // A separate local map is built so the confirm request does not add projectId or
                // orgCode to the shared paging map.
                Map<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(loginInfo.getUserId()));
                map.put("projectId", adapter.getData().get(position).getId());
                map.put("orgCode", String.valueOf(userInfo.getLeftOrgId()));
                Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
                presenter.finishDiscuss(map1);
            }
        });

        adapter.setOnLoadMoreListener(() -> {
            // The next page is checked after a 500 ms delay. With 25 rows in total, page 1 gives
            // 10 < 25 so page 2 is requested, page 2 gives 20 < 25 so page 3 is requested, and
            // page 3 gives 30 >= 25 so loading ends.
            rv.postDelayed(() -> {

                if (pageNum * pageSize >= totalPage) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum = pageNum + 1;
                    map.put("parameter", parameter);
                    map.put("pageSize", String.valueOf(pageSize));
                    map.put("pageNum", String.valueOf(pageNum));
                    Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
                    presenter.selectProjectByPar(map1);
                }

            }, 500);
        }, rv);

        adapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Item spacing is given in dp and converted to pixels so it scales with screen density.
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an empty box sends a request, which restores the unfiltered list from page
                // 1; typed text waits for the search button.
                if (TextUtils.isEmpty(s.toString())) {

                    pageNum = 1;
                    parameter = "";
                    map.put("parameter", parameter);
                    map.put("pageSize", String.valueOf(pageSize));
                    map.put("pageNum", String.valueOf(pageNum));
                    Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
                    presenter.selectProjectByPar(map1);
                }
            }
        });

    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        ActivityUtils.startActivity(CommissionerProjectDoneActivity.class);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onError(String code, String msg) {
        ShowToast.showToast(this, msg);
        if (adapter.isLoading()) {
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
            adapter.loadMoreFail();
        }
    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> httpResult) {
        // The total is overwritten on every response, so the end-of-list check uses the latest
        // count.
        totalPage = httpResult.getPageInfo().getTotal();
        // Page 1 replaces the list, passing null when the response has no rows so the adapter is
        // emptied; later pages are appended.
        if (pageNum == 1) {
            if (httpResult.getData() != null && httpResult.getData().size() > 0) {
                adapter.setNewData(httpResult.getData());
            } else {
                adapter.setNewData(null);
            }
        } else {
            adapter.addData(httpResult.getData());
        }
        // Ends the load-more state after every response so the adapter can ask for another page.
        adapter.loadMoreComplete();
    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> httpResult) {

    }


    @Override
    public void finishDiscuss(HttpResult httpResult) {
        // On a 200 result the keyword is dropped and the list reloads from page 1, so the
        // confirmed item's new state is shown.
        if (httpResult.getErrcode() == 200) {
            pageNum = 1;
            parameter = "";
            map.put("parameter", parameter);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
            presenter.selectProjectByPar(map1);
        }
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // A blank keyword only shows a toast and sends nothing. A non-empty one becomes the stored
        // filter and restarts paging at page 1.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            String parameter = etSearch.getText().toString();
            pageNum = 1;
            this.parameter = parameter;
            map.put("parameter", this.parameter);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
            presenter.selectProjectByPar(map1);
        } else {
            ShowToast.showToast(this, "请输入关键字进行搜索");

        }
    }
}
