/*
 * Shows a paged, filterable list of project records for the logged-in user and loads it through
 * the presenter's selectFinish call. Every request rebuilds the shared map from userId, the search
 * text, the selected state id and the paging fields, converts it with generateRequestBody and
 * passes it to the presenter. The result comes back in selectFinish, which either replaces or
 * extends the adapter's data depending on pageNum. Tabs, the search button, clearing the search
 * box, scrolling to the end and resuming the activity all trigger loads, and all of them except
 * load-more restart at page one.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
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
import com.bradedex.housekeeper.development.adapter.DevelopmentHomeAdapter;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.iview.DevelopmentHomeView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.DevelopmentHomePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import www.bradedex.com.library.utils.PreferencesUtils;

public class CompleteRecordActivity extends BaseActivity<DevelopmentHomeView, DevelopmentHomePresenter> implements DevelopmentHomeView {

    /**
     * State ids sent as stateId: the tv_already tab selects BONUS_ISSUED and the tv_stop tab
     * selects FINISH, while the tv_all tab sends an empty string instead.
     */
    private final static String FINISH = "59445e6e6608439e8fe6567212a3f81a";
    private final static String BONUS_ISSUED = "99445e6e6608439e8fe6567212a3f81a";

    /**
     * Paging state: pageNum is the last page requested and totalPage is the total reported by the
     * last response, so load-more can tell whether pageNum * pageSize items already cover it.
     */
    private int pageNum = 1;
    private int totalPage = 0;
    private final int pageSize = 10;
    /**
     * loadingMore is set while a load-more request is in flight; a page-one reload asked for
     * meanwhile is held in reloadPending and sent once that reply arrives.
     */
    private boolean loadingMore = false;
    private boolean reloadPending = false;
    /**
     * Current search text and state filter, kept so that every later request, including load-more
     * and onResume, repeats the same filter.
     */
    private String parameter = "";
    private String stateId = "";
    /**
     * Request fields shared by all calls. userId is written once in initView, and the other four
     * keys are overwritten before each request, so values from an earlier search are never sent
     * with a new one.
     */
    private Map<String, String> map = new HashMap<>();

    @BindView(R.id.tv_all)
    AppCompatTextView tvAll;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.tv_already)
    AppCompatTextView tvAlready;
    @BindView(R.id.already_view)
    View alreadyView;
    @BindView(R.id.tv_stop)
    AppCompatTextView tvStop;
    @BindView(R.id.stop_view)
    View stopView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    private DevelopmentHomeAdapter adapter;

    @Override
    public DevelopmentHomePresenter initPresenter() {
        return new DevelopmentHomePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_reback_white);
        setTitleBarBgColor(R.color.them_jk_red);
        setTitle("完成记录");
        showForwardView("", false);
        setTitleColor(ContextCompat.getColor(this, R.color.white));
        hindTitleLine();
        // Login info is read from the "workBench" preference as JSON, and only its user id is used
        // here.
        String information = PreferencesUtils.getString(this, "workBench");
        LoginInfo loginInfo = GsonUtils.parseFromJson(information, LoginInfo.class);
        map.put("userId", String.valueOf(loginInfo.getUserId()));

        adapter = new DevelopmentHomeAdapter(new ArrayList<>());
        // Tapping the R.id.ll child of a row opens ProjectDetailActivity with that row's id and
        // the value 2.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll:
                    ProjectDetailActivity.invoke(this, ((ProjectByParEntity) adapter.getData().get(position)).getId(), 2);
                    break;
            }
        });
        // Load-more waits 500 ms before acting. With a reported total of 23: after page 1, 1*10 <
        // 23, so page 2 is requested; after page 2, 20 < 23, so page 3 follows; after page 3, 30
        // >= 23, and loadMoreEnd stops further requests.
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (pageNum * pageSize >= totalPage) {
                adapter.loadMoreEnd();
            } else {
                pageNum++;
                map.put("parameter", parameter);
                map.put("stateId", stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
                loadingMore = true;
                presenter.selectFinish(requestBodyMap);
            }

        }, 500), rv);

        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Emptying the box reloads page one without a search term; typing alone never
            // searches, since only the tv_search button does.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    searchData("");
                }

            }
        });
    }

    /**
     * Tab clicks switch the state filter and reload the list. The search click needs non-empty
     * text and otherwise shows a toast asking for a keyword.
     */
    @OnClick({R.id.tv_all, R.id.tv_already, R.id.tv_stop, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                changeView(1);
                break;
            case R.id.tv_already:
                changeView(2);
                break;
            case R.id.tv_stop:
                changeView(3);
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    searchData(etSearch.getText().toString());
                } else {
                    ShowToast.showToast(this, "请输入关键字进行搜索");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Starts a new search from page one with the given text as parameter, keeping the current
     * state filter.
     */
    private void searchData(String data) {
        pageNum = 1;
        parameter = data;
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        if (loadingMore) {
            reloadPending = true;
        } else {
            presenter.selectFinish(requestBodyMap);
        }
    }

    /**
     * Reloads page one with the current search and filter every time the activity resumes, so
     * returning from the detail screen shows fresh data. pageNum is reset so that selectFinish
     * replaces the list rather than appending to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        if (loadingMore) {
            reloadPending = true;
        } else {
            presenter.selectFinish(requestBodyMap);
        }
    }

    /**
     * Shows the chosen tab's underline, hides the other two and sets stateId. A value other than
     * 1, 2 or 3 changes nothing on screen but still reloads with the previous stateId.
     */
    private void changeView(int state) {
        switch (state) {
            case 1:
                stateId = "";
                allView.setVisibility(View.VISIBLE);
                alreadyView.setVisibility(View.INVISIBLE);
                stopView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                stateId = BONUS_ISSUED;
                allView.setVisibility(View.INVISIBLE);
                alreadyView.setVisibility(View.VISIBLE);
                stopView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                stateId = FINISH;
                allView.setVisibility(View.INVISIBLE);
                alreadyView.setVisibility(View.INVISIBLE);
                stopView.setVisibility(View.VISIBLE);
                break;
        }
        // Switching tabs always starts over at page one and keeps the current search text.
        pageNum = 1;
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        if (loadingMore) {
            reloadPending = true;
        } else {
            presenter.selectFinish(requestBodyMap);
        }
    }

    @Override
    public void getTitleSuccess(HttpResult<HomeTitleEntity> result) {

    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> result) {
        if (loadingMore && resendIfReloadPending()) {
            return;
        }
        // The total from pageInfo drives the load-more check. pageNum still holds the page that
        // was requested, so it decides between replacing and appending.
        totalPage = result.getPageInfo().getTotal();
        if (pageNum == 1) {
            if (result.getData().size() > 0) {
                adapter.setNewData(result.getData());
            } else {
                // An empty first page clears the list rather than leaving rows from the previous
                // filter.
                adapter.setNewData(null);
            }
        } else {
            adapter.addData(result.getData());
        }
        // Called in both branches so the adapter can accept the next load-more trigger.
        adapter.loadMoreComplete();
    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void addEditProject(HttpResult result) {

    }

    @Override
    public void getProjectById(HttpResult<ProjectDetailEntity> result) {

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (loadingMore && !resendIfReloadPending()) {
            pageNum--;
            adapter.loadMoreFail();
        }
        ShowToast.showToast(this, errorMsg);
    }

    private boolean resendIfReloadPending() {
        loadingMore = false;
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        presenter.selectFinish(generateRequestBody(map));
        return true;
    }

    @Override
    public void selectType(HttpResult<List<SelectTypeEntity>> result) {

    }

    @Override
    public void submitProject(HttpResult result) {

    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {

    }

    @Override
    public void addProjectAccount(HttpResult result) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complete_record;
    }

    /**
     * Closes the screen after the base class has handled the back action.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        ActivityUtils.finishActivity(this);
    }
}
