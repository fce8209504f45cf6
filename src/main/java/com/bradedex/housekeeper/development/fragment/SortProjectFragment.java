/*
 * Shows a paged, pull-to-refresh list of development projects fetched through
 * DevelopmentHomePresenter, filtered by the projectType, making, parameter and stateId fields and
 * sent with the user id from the stored login info. Every page request follows one path: fill a
 * string map, turn it into request bodies with generateRequestBody, and call
 * presenter.selectProjectByPar; the result comes back in selectProjectByPar, which either replaces
 * the list (page 1) or appends to it. Loads start from the first onResume, from visibility
 * changes, from pull-to-refresh, from scrolling to the end, and after a project is submitted.
 * initView must run before any load, since it sets loginInfo, userInfo and the adapter.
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
 * Acts as both the view the presenter reports to and the owner of the paging state; only
 * selectProjectByPar and submitProject react to results, and the other view callbacks do nothing
 * here.
 */
public class SortProjectFragment extends BaseFragment<DevelopmentHomeView, DevelopmentHomePresenter> implements DevelopmentHomeView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LoginInfo loginInfo;
    private DevelopmentHomeAdapter adapter;
    private UserInfo userInfo;
    /**
     * 每页显示的条数
     */
    private final int pageSize = 10;
    /**
     * 当前显示的页
     */
    private int pageNum = 1;
    /**
     * 总条数
     */
    private int totalPage = 0;
    /**
     * 项目类型
     */
    private String projectType = "";
    /**
     * 搜索参数
     */
    private String parameter = "";
    /**
     * 项目状态
     */
    private String stateId = "";
    /**
     * 制定
     */
    private String making = "making";

    /**
     * Request map shared by refresh, load-more and the submit callback; userId is put once in
     * initView and the other keys are overwritten before each send, so userId must already be
     * present when those paths run.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Set when the user opens the edit or detail screen from a row; this class never sets it back
     * to false, so from then on visibility changes no longer reload the list.
     */
    private boolean invoke = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_project;
    }

    /**
     * Guards setUserVisibleHint, which can be called before onCreate, from issuing a request
     * before the fragment exists.
     */
    protected boolean isCreated = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    /**
     * Makes onResume load only once; later resumes, such as returning from the edit or detail
     * screen, keep the current list.
     */
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            pageNum = 1;
            // Builds a fresh local map with userId rather than using the shared field, so this
            // first load does not depend on what initView put there.
            Map<String, String> map = new HashMap<>();
            map.put("userId", String.valueOf(loginInfo.getUserId()));
            map.put("projectType", projectType);
            map.put("making", making);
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
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Pull-to-refresh always restarts at page 1, so selectProjectByPar will replace the
        // adapter data instead of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            map.put("projectType", projectType);
            map.put("making", making);
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);
        });
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        // Parses the login info saved as JSON under the "workBench" preference; every request
        // below reads its user id, so this has to happen before the first load in onResume.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(getActivity(), "workBench"), LoginInfo.class);
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        adapter = new DevelopmentHomeAdapter(new ArrayList<>());
        // Routes taps on a row's child views by view id: edit and detail open other screens and
        // set invoke, while submit sends the project straight away.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_edit:
                    /**
                     * 修改项目
                     * **/
                    invoke = true;
                    EditReferralInformationActivity.invoke(getActivity(), (ProjectByParEntity) this.adapter.getData().get(position));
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
                    invoke = true;
                    ProjectDetailActivity.invoke(getActivity(), ((ProjectByParEntity) this.adapter.getData().get(position)).getId(),1);
                    break;
            }
        });
        // The 500 ms delayed check compares items already requested with the server total held in
        // totalPage. With pageSize 10 and a total of 23: at page 1, 10 < 23, so page 2 is fetched;
        // at page 2, 20 < 23, so page 3 is fetched; at page 3, 30 >= 23, so loading ends. pageNum
        // is incremented before the request, so the response handler sees the page it asked for.
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if ((pageNum * pageSize) >= totalPage) {
                adapter.loadMoreEnd();
            } else {
                pageNum++;
                map.put("projectType", projectType);
                map.put("making", making);
                map.put("parameter", parameter);
                map.put("stateId", stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> map1 = generateRequestBody(map);
                presenter.selectProjectByPar(map1);
            }


        }, 500), rv);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(adapter);
    }

    /**
     * 提交拓客项目
     **/

    private void submitItem(ProjectByParEntity entity) {
        // Builds one form for the given row: identity and contact fields from the entity, the
        // creator from loginInfo, and the organisation from userInfo.
        List<SubmitListEntity> submitListEntities = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("createName", String.valueOf(loginInfo.getName()));
        map.put("projectDeveplomentName", entity.getProjectDeveplomentName());
        map.put("keyName", entity.getKeyName());
        map.put("keyPhone", entity.getKeyPhone());
        map.put("id", entity.getId());
        // Copies each project-type entry into a SubmitListEntity, turning area and fee into
        // strings, so the whole list can be sent as a single JSON text field named "list".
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
        map.put("orgCode",userInfo.getLeftOrgId());
        map.put("projectName",userInfo.getLeftOrgName());
        Map<String, RequestBody> map1 = generateRequestBody(map);
        // The answer arrives in submitProject, which reloads page 1.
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
        // A failed load-more gives back its page number so the same page is asked for again.
        if (adapter.isLoading()) {
            if (pageNum > 1) {
                pageNum--;
            }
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
        // Stops the refresh spinner whenever a page arrives, whatever started the request.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        // Total item count from the server's page info, used by the load-more check to know when
        // every page has been fetched.
        totalPage = result.getPageInfo().getTotal();
        // A first page with no data, or a null list, clears the adapter through setNewData(null);
        // later pages are appended as returned.
        if (pageNum == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                adapter.setNewData(result.getData());
            } else {
                adapter.setNewData(null);
            }
        } else {
            adapter.addData(result.getData());
        }
        // Re-enables the load-more trigger for the next scroll to the end.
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
        // Ignores the result body and reloads from page 1 with the shared map, so the list
        // reflects the submission.
        pageNum = 1;
        map.put("projectType", projectType);
        map.put("making", making);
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
            // Skips the reload once the user has opened the edit or detail screen, keeping the
            // list and scroll position.
            if (invoke) {
                return;
            }
            // Any visibility change, shown or hidden, reloads page 1 with a fresh local map
            // carrying userId.
            pageNum = 1;
            Map<String, String> map = new HashMap<>();
            map.put("userId", String.valueOf(loginInfo.getUserId()));
            map.put("projectType", projectType);
            map.put("making", making);
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);
        }
    }
}
