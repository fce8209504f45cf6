/*
 * Shows a paged, pull-to-refresh list of projects whose projectType filter is fixed to the value
 * set in the field, fetched through DevelopmentHomePresenter with the stored login's user id.
 * Every load fills a string map with the filter and paging keys, converts it with
 * generateRequestBody and calls presenter.selectProjectByPar; selectProjectByPar then replaces the
 * list for page 1 or appends later pages. Loads start from the first onResume, visibility changes,
 * pull-to-refresh, reaching the end of the list, and after a project is submitted. Unlike the
 * variant with a making key, no making key is sent here.
 */
package com.bradedex.housekeeper.development.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * Presenter view whose only active callbacks are selectProjectByPar and submitProject; the rest
 * are empty.
 */
public class UnCommitProjectFragment extends BaseFragment<DevelopmentHomeView, DevelopmentHomePresenter> implements DevelopmentHomeView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private DevelopmentHomeAdapter adapter;
    private LoginInfo loginInfo;
    /**
     * 每页显示的条数
     */
    private final int pageSize = 10;
    /**
     * 当前显示的页
     */
    private int pageNum = 1;
    /**
     * True while a load-more request is outstanding.
     */
    private boolean loadingMore = false;
    /**
     * 总条数
     */
    private int totalPage = 0;
    /**
     * 待提交:未提交
     */
    private String projectType = "未提交";
    /**
     * 搜索参数
     */
    private String parameter = "";
    /**
     * 项目状态
     */
    private String stateId = "";
    /**
     * Request map shared by refresh, load-more and the submit callback; initView puts userId once,
     * and the filter and paging keys are rewritten before each use.
     */
    private Map<String, String> map = new HashMap<>();
    private UserInfo userInfo;
    /**
     * Lets setUserVisibleHint return early when it is called before onCreate.
     */
    protected boolean isCreated = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }
    /**
     * Becomes true after opening the edit or detail screen and is never cleared here, so
     * setUserVisibleHint stops reloading from then on.
     */
    private boolean invoke = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_project;
    }

    /**
     * Lets only the first onResume trigger a load, so coming back from another screen keeps the
     * current list.
     */
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            pageNum = 1;
            Map<String, String> map = new HashMap<>();
            map.put("userId", String.valueOf(loginInfo.getUserId()));
            map.put("projectType", projectType);
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);
            isFirst = false;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // The org id and name read here are later sent with each submitted project.
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Refreshing resets pageNum to 1 so the next result replaces the adapter contents.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            map.put("projectType", projectType);
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);
        });
        // The user id parsed from the "workBench" preference is needed by every request, so this
        // must run before onResume's first load.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(getActivity(), "workBench"), LoginInfo.class);
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        adapter = new DevelopmentHomeAdapter(new ArrayList<>());
        // Edit and detail taps open another screen and then set invoke; submit posts the tapped
        // row at once.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_edit:
                    /**
                     * 修改项目
                     * **/
                    EditReferralInformationActivity.invoke(getActivity(), (ProjectByParEntity) this.adapter.getData().get(position));
                    invoke = true;
                    break;
                case R.id.tv_submit:
                    /**
                     * 提交项目
                     * **/
                    submitItem((ProjectByParEntity) this.adapter.getData().get(position));
                    break;
                case R.id.ll:
                    /**
                     * 项目详情
                     * **/
                    ProjectDetailActivity.invoke(getActivity(), ((ProjectByParEntity) this.adapter.getData().get(position)).getId(),1);
                    invoke = true;
                    break;
            }
        });
        // After a 500 ms delay, pageNum times pageSize is compared with the server total: with a
        // total of 15, page 1 gives 10 < 15, so page 2 is requested; page 2 gives 20 >= 15, so the
        // adapter shows the end of the list.
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if ((pageNum * pageSize) >= totalPage) {
                adapter.loadMoreEnd();
            } else {
                pageNum++;
                loadingMore = true;
                map.put("projectType", projectType);
                map.put("parameter", parameter);
                map.put("stateId", stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> map1 = generateRequestBody(map);
                presenter.selectProjectByPar(map1);
            }


        }, 500), rv);
        // Load-more is disabled while the first page does not fill the visible area.
        adapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(adapter);
    }

    /**
     * 提交拓客项目
     **/

    private void submitItem(ProjectByParEntity entity) {
        // Builds the submit form from the row's name and contact fields, the login's id and name,
        // and the current user's organisation.
        List<SubmitListEntity> submitListEntities = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("createName", String.valueOf(loginInfo.getName()));
        map.put("projectDeveplomentName", entity.getProjectDeveplomentName());
        map.put("keyName", entity.getKeyName());
        map.put("keyPhone", entity.getKeyPhone());
        map.put("id", entity.getId());
        // Each project-type entry becomes a SubmitListEntity with area and fee as strings; the
        // list is sent as one JSON text field.
        for (ProjectByParEntity.PrjectTypeInfoListBean itemList : entity.getPrjectTypeInfoList()) {
            SubmitListEntity submitListEntity = new SubmitListEntity();
            submitListEntity.setIsUse(itemList.getIsUse());
            submitListEntity.setCoveredArea(String.valueOf(itemList.getCoveredArea()));
            submitListEntity.setProjectTypeId(itemList.getProjectTypeId());
            submitListEntity.setPropertyFee(String.valueOf(itemList.getPropertyFee()));
            submitListEntity.setId(itemList.getId());
            submitListEntities.add(submitListEntity);
        }
        map.put("list", new Gson().toJson(submitListEntities));
        map.put("orgCode", userInfo.getLeftOrgId());
        map.put("projectName", userInfo.getLeftOrgName());
        Map<String, RequestBody> map1 = generateRequestBody(map);
        presenter.submitProject(map1);
    }


    @Override
    public DevelopmentHomePresenter initPresenter() {
        return new DevelopmentHomePresenter(getActivity());
    }

    @Override
    public void onError(String paramName, String err) {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (loadingMore && pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
        loadingMore = false;
    }

    @Override
    public void getTitleSuccess(HttpResult<HomeTitleEntity> result) {

    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {
        // The spinner is stopped on any arriving page, not only one started by pull-to-refresh.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        // Total item count reported by the server, which bounds how many pages load-more will
        // request.
        totalPage = result.getPageInfo().getTotal();
        // Page 1 hands the returned list to setNewData as it is, with no empty check; later pages
        // are appended.
        if (pageNum == 1) {
            adapter.setNewData(result.getData());
        } else {
            adapter.addData(result.getData());
        }
        // Ends this load-more round so the adapter can trigger the next one.
        loadingMore = false;
        adapter.loadMoreComplete();
    }

    @Override
    public void selectType(HttpResult<List<SelectTypeEntity>> result) {

    }

    @Override
    public void addEditProject(HttpResult result) {

    }

    @Override
    public void getProjectById(HttpResult<ProjectDetailEntity> result) {

    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {

    }

    @Override
    public void addProjectAccount(HttpResult result) {

    }

    @Override
    public void submitProject(HttpResult result) {
        // Any submit response, whatever its content, causes a reload from page 1 through the
        // shared map.
        pageNum = 1;
        map.put("projectType", projectType);
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> map1 = generateRequestBody(map);
        presenter.selectProjectByPar(map1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        } else {
            // Once a row has led to the edit or detail screen, visibility changes leave the list
            // as it is.
            if (invoke){
                return;
            }
            // Otherwise each visibility change, in either direction, requests page 1 again using a
            // fresh map with userId.
            pageNum = 1;
            Map<String, String> map = new HashMap<>();
            map.put("userId", String.valueOf(loginInfo.getUserId()));
            map.put("projectType", projectType);
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);
        }
    }
}
