/*
 * Shows a paged, searchable list of completed project items for the logged-in user. It is built
 * like the pending list, but it requests rows through presenter.selectFinish and receives them in
 * selectFinish. The shared map keeps userId from initView, and parameter, pageSize and pageNum are
 * rewritten before each request. Resuming, searching, clearing the search box and a successful
 * confirm restart at page 1. Reaching the end of the list requests the next page until pageNum *
 * pageSize reaches the reported total.
 */
package com.bradedex.housekeeper.development.activity;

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
 * 已办记录
 */

public class CommissionerProjectDoneActivity extends BaseActivity<CommissionerProjectView, CommissionerProjectPresenter> implements CommissionerProjectView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    private CommissionerProjectAgentAdapter adapter;
    private final int pageSize = 10;
    private int pageNum = 1;
    /**
     * Total from the last response's page info, compared with pageNum * pageSize to decide when
     * paging stops.
     */
    private int totalPage = 0;
    /**
     * Active keyword, where empty means unfiltered. It is kept across pages so appended rows match
     * the same filter.
     */
    private String parameter = "";
    /**
     * Shared request parameters. userId is put once in initView, and the three paging keys are
     * rewritten before every list request.
     */
    private Map<String, String> map = new HashMap<>();
    private LoginInfo loginInfo;
    private UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_agent;
    }

    @Override
    public CommissionerProjectPresenter initPresenter() {
        return new CommissionerProjectPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back to the screen always restarts at page 1 with the current keyword; userId
        // must already be in map from initView.
        pageNum = 1;
        map.put("parameter", parameter);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
        presenter.selectFinish(map1);
    }

    @Override
    protected void initView() {

        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_reback_white);

        setTitleBarBgColor(R.color.them_jk_red);
        setTitle("已办记录");
        // The forward action in the title bar is hidden on this screen.
        showForwardView("已办记录", false);
        this.setTitleColor(ContextCompat.getColor(this, R.color.white));
        this.showForwardViewColor(ContextCompat.getColor(this, R.color.white));
        hindTitleLine();


        // Stored login JSON supplies the userId for every request, and userInfo supplies the org
        // id for confirms.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        userInfo = CommonlyUtils.getUserInfo(this);
        map.put("userId", String.valueOf(loginInfo.getUserId()));

        adapter = new CommissionerProjectAgentAdapter(new ArrayList<>());

        // The row container opens the detail screen with the item's id and 2, while the confirm
        // button posts that project with the user and org ids.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.ll) {
                ProjectDetailActivity.invoke(this, adapter.getData().get(position).getId(), 2);
            } else if (view.getId() == R.id.tv_qia_tan_confirm) {
                // A local map keeps projectId and orgCode out of the shared paging map.
                Map<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(loginInfo.getUserId()));
                map.put("projectId", adapter.getData().get(position).getId());
                map.put("orgCode", String.valueOf(userInfo.getLeftOrgId()));
                Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
                presenter.finishDiscuss(map1);
            }
        });

        adapter.setOnLoadMoreListener(() -> {
            // The next page is checked 500 ms later. With exactly 10 rows in total, page 1 gives
            // 10 >= 10 and loading ends at once; with 11 rows, page 2 is requested.
            rv.postDelayed(() -> {

                if (pageNum * pageSize >= totalPage) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum = pageNum + 1;
                    map.put("parameter", parameter);
                    map.put("pageSize", String.valueOf(pageSize));
                    map.put("pageNum", String.valueOf(pageNum));
                    Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
                    presenter.selectFinish(map1);
                }

            }, 500);
        }, rv);

        adapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Spacing values are in dp and converted to pixels for the current density.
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

                // Clearing the box reloads the unfiltered list from page 1; non-empty text is only
                // sent by the search button.
                if (TextUtils.isEmpty(s.toString())) {

                    pageNum = 1;
                    parameter = "";
                    map.put("parameter", parameter);
                    map.put("pageSize", String.valueOf(pageSize));
                    map.put("pageNum", String.valueOf(pageNum));
                    Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
                    presenter.selectFinish(map1);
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
    public void onError(String msg, String code) {
        // A failed next page restores the page number so it can be requested again.
        if (adapter != null && adapter.isLoading() && pageNum > 1) {
            pageNum = pageNum - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> httpResult) {


    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> httpResult) {
        // The total is refreshed from each response before the rows are applied.
        totalPage = httpResult.getPageInfo().getTotal();
        // The first page replaces the adapter's data, or empties it with null when no rows came
        // back; any later page is appended.
        if (pageNum == 1) {
            if (httpResult.getData() != null && httpResult.getData().size() > 0) {
                adapter.setNewData(httpResult.getData());
            } else {
                adapter.setNewData(null);
            }
        } else {
            adapter.addData(httpResult.getData());
        }
        // Resets the load-more state so further pages can be requested.
        adapter.loadMoreComplete();
    }

    @Override
    public void finishDiscuss(HttpResult httpResult) {
        // A 200 result clears the keyword and reloads the first page to show the updated records.
        if (httpResult.getErrcode() == 200) {
            pageNum = 1;
            parameter = "";
            map.put("parameter", parameter);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
            presenter.selectFinish(map1);
        }
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // An empty keyword shows a toast and sends no request; otherwise the keyword is stored and
        // paging restarts at page 1.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            String parameter = etSearch.getText().toString();
            pageNum = 1;
            this.parameter = parameter;
            map.put("parameter", this.parameter);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = BaseActivity.generateRequestBody(map);
            presenter.selectFinish(map1);
        } else {
            ShowToast.showToast(this, "请输入关键字进行搜索");

        }
    }
}
