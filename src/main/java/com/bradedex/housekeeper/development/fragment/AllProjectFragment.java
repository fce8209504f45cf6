/*
 * Shows a paged, pull-to-refresh list of development projects and lets each row open details, open
 * an editor or be submitted. Every list load calls presenter.selectProjectByPar with userId, three
 * filters, pageSize and pageNum converted into request bodies. The presenter answers through the
 * DevelopmentHomeView callbacks, and only selectProjectByPar and submitProject act on them here.
 * pageNum is shared state: each request path sets it before sending, and the result callback reads
 * it to choose between replacing and appending rows. initView must run before any load, because it
 * sets loginInfo, userInfo, the adapter and the userId held in the shared map.
 */
package com.bradedex.housekeeper.development.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.activity.EditReferralInformationActivity;
import com.bradedex.housekeeper.development.activity.ProjectDetailActivity;
import com.bradedex.housekeeper.development.adapter.DevelopmentHomeAdapter;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.entity.SubmitListEntity;
import com.bradedex.housekeeper.development.iview.DevelopmentHomeView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.DevelopmentHomePresenter;
import com.bradedex.housekeeper.development.weight.BaseFragment;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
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
 * 全部项目
 */
public class AllProjectFragment extends BaseFragment<DevelopmentHomeView, DevelopmentHomePresenter> implements DevelopmentHomeView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private DevelopmentHomeAdapter adapter;
    private UserInfo userInfo;
    /**
     * Number of rows per request; together with pageNum it drives the end-of-list test in the
     * load-more listener.
     */
    private final int pageSize = 10;
    private int pageNum = 1;
    /**
     * Holds the total from the last response's page info, not a page count: load more stops once
     * pageNum * pageSize reaches it.
     */
    private int totalPage = 0;
    /**
     * projectType, parameter and stateId start empty and are sent as the filters on every list
     * request.
     */
    private String projectType = "";
    private String parameter = "";
    /**
     * Set in onCreate so that setUserVisibleHint, which can be called before the fragment is
     * created, skips loading until then.
     */
    protected boolean isCreated = false;
    private LoginInfo loginInfo;
    private String stateId = "";
    /**
     * Set when a row opens another activity; once it is true, setUserVisibleHint no longer reloads
     * the list.
     */
    private boolean invoke = false;

    /**
     * Shared request map for refresh, load more and post-submit reloads. userId is put once in
     * initView, and later puts overwrite the other keys, so each request carries the latest
     * values.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_project;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Pull-to-refresh restarts at page 1, so selectProjectByPar then replaces the rows instead
        // of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (adapter.isLoading()) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            pageNum = 1;
            map.put("projectType", projectType);
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> getPoolRequestBody = generateRequestBody(map);
            presenter.selectProjectByPar(getPoolRequestBody);
        });
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        // loginInfo is parsed from the JSON stored under "workBench"; its userId goes into the
        // shared map used by later requests.
        String workBenchStr = PreferencesUtils.getString(getActivity(), "workBench");
        loginInfo = GsonUtils.parseFromJson(workBenchStr, LoginInfo.class);
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        adapter = new DevelopmentHomeAdapter(new ArrayList<>());
        // Inside this lambda the parameter named adapter hides the field, so rows are read through
        // this.adapter.getData() at the clicked position.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.ll:
                    ProjectDetailActivity.invoke(getActivity(), this.adapter.getData().get(position).getId(), 1);
                    invoke = true;
                    break;
                case R.id.tv_edit:
                    EditReferralInformationActivity.invoke(getActivity(), this.adapter.getData().get(position));
                    invoke = true;
                    break;
                case R.id.tv_submit:
                    submitItem(this.adapter.getData().get(position));
                    break;
            }
        });

        // After a 500 ms delay, compares the rows requested so far with the total. With a total of
        // 23 and pageSize 10, pages 2 and 3 are fetched; at page 3, 3*10 = 30 >= 23, so loading
        // ends.
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (swipeRefreshLayout.isRefreshing()) {
                adapter.loadMoreComplete();
            } else if (pageNum * pageSize >= totalPage) {
                adapter.loadMoreEnd();
            } else {
                pageNum++;
                map.put("projectType", projectType);
                map.put("parameter", parameter);
                map.put("stateId", stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> getPoolRequestBody = generateRequestBody(map);
                presenter.selectProjectByPar(getPoolRequestBody);
            }
        }, 500), rv);
        adapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(adapter);
    }

    /**
     * 提交项目
     */
    private void submitItem(ProjectByParEntity projectByPar) {
        // Uses a fresh local map that hides the shared field, so submission keys never end up in
        // list requests.
        List<SubmitListEntity> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("createName", String.valueOf(loginInfo.getName()));
        map.put("projectDeveplomentName", projectByPar.getProjectDeveplomentName());
        map.put("keyName", projectByPar.getKeyName());
        map.put("keyPhone", projectByPar.getKeyPhone());
        map.put("id", projectByPar.getId());
        // Each type entry becomes a SubmitListEntity with area and fee converted to strings. The
        // whole list is sent as one JSON string under "list", which is "[]" for a project with no
        // entries.
        for (ProjectByParEntity.PrjectTypeInfoListBean prjectTypeInfoListBean : projectByPar.getPrjectTypeInfoList()) {
            SubmitListEntity submitListEntity = new SubmitListEntity();
            submitListEntity.setIsUse(prjectTypeInfoListBean.getIsUse());
            submitListEntity.setCoveredArea(String.valueOf(prjectTypeInfoListBean.getCoveredArea()));
            submitListEntity.setProjectTypeId(prjectTypeInfoListBean.getProjectTypeId());
            submitListEntity.setPropertyFee(String.valueOf(prjectTypeInfoListBean.getPropertyFee()));
            submitListEntity.setId(prjectTypeInfoListBean.getId());
            list.add(submitListEntity);
        }
        map.put("list", new Gson().toJson(list));
        // orgCode and projectName come from the user's left org id and name, not from the project
        // row.
        map.put("orgCode", userInfo.getLeftOrgId());
        map.put("projectName", userInfo.getLeftOrgName());
        Map<String, RequestBody> getPoolRequestBody = generateRequestBody(map);
        presenter.submitProject(getPoolRequestBody);
    }

    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads page 1, using its own map; later resumes do not reload.
        if (isFirst) {
            pageNum = 1;
            Map<String, String> map = new HashMap<>();
            map.put("userId", String.valueOf(loginInfo.getUserId()));
            map.put("projectType", projectType);
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> getPoolRequestBody = generateRequestBody(map);
            presenter.selectProjectByPar(getPoolRequestBody);
            isFirst = false;
        }
    }

    @Override
    public DevelopmentHomePresenter initPresenter() {
        return new DevelopmentHomePresenter(getActivity());
    }

    @Override
    public void onError(String method, String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter.isLoading() && pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getTitleSuccess(HttpResult<HomeTitleEntity> result) {

    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {
        // Stops the refresh spinner and stores the total. It then replaces the rows for page 1 or
        // appends them for later pages, and finally marks the current load-more as complete.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        totalPage = result.getPageInfo().getTotal();
        //判断第一页
        if (pageNum == 1) {
            adapter.setNewData(result.getData());
        } else {
            adapter.addData(result.getData());
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {

    }

    @Override
    public void getProjectById(HttpResult<ProjectDetailEntity> result) {

    }

    @Override
    public void addProjectAccount(HttpResult result) {

    }

    @Override
    public void addEditProject(HttpResult result) {

    }

    @Override
    public void selectType(HttpResult<List<SelectTypeEntity>> result) {

    }

    @Override
    public void submitProject(HttpResult result) {
        // Any submit response reloads page 1 through the shared map, so the list reflects the new
        // state.
        pageNum = 1;
        map.put("projectType", projectType);
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> getPoolRequestBody = generateRequestBody(map);
        presenter.selectProjectByPar(getPoolRequestBody);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 whenever the visibility hint changes, whether shown or hidden, but only
        // after creation and only while no row has opened another activity.
        if (!isCreated)
            return;
        if (invoke)
            return;
        pageNum = 1;
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("projectType", projectType);
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> getPoolRequestBody = generateRequestBody(map);
        presenter.selectProjectByPar(getPoolRequestBody);
    }
}
