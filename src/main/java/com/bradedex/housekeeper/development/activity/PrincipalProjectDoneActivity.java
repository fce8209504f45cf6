/*
 * Shows a paged, searchable list of the current user's finished projects, with a popup to filter
 * them by state. Every query goes through the shared map field. initView seeds it with userId, and
 * each trigger (resume, search, clearing the box, the all tab, a state pick, or scrolling to the
 * end) writes parameter, stateId, pageSize and pageNum into it before passing it to
 * presenter.projectSelectFinish as request bodies. The presenter answers through
 * projectSelectFinish, which replaces the list for page 1 and appends otherwise, so pageNum must
 * be set before each request.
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
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.adapter.PrincipalProjectAgentAdapter;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.iview.PrincipalProjectView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.PrincipalProjectPresenter;
import com.bradedex.housekeeper.development.weight.LayoutGravity;
import com.bradedex.housekeeper.development.weight.StatusPopup;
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

public class PrincipalProjectDoneActivity extends BaseActivity<PrincipalProjectView, PrincipalProjectPresenter> implements PrincipalProjectView,
        StatusPopup.StateCallback {
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_all)
    AppCompatTextView tvAll;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.tv_sort_name)
    AppCompatTextView tvSortName;
    @BindView(R.id.sort_view)
    View sortView;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    private PrincipalProjectAgentAdapter adapter;
    /**
     * 分页
     */
    private final int pageSize = 10;
    /**
     * One-based page index. Every trigger except load-more resets it to 1, and projectSelectFinish
     * reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Holds the total reported by the last response's page info, which load-more compares against
     * pageNum * pageSize.
     */
    private int totalPage = 0;
    /**
     * 模糊搜索参数
     */
    private String parameter = "";
    /**
     * 状态搜索参数
     */
    private String stateId = "";
    /**
     * Request parameters reused across calls. Keys are overwritten, so a value stays until the
     * next trigger rewrites it, and userId is put in only once, in initView.
     */
    private Map<String, String> map = new HashMap<>();

    private StatusPopup statusPopup;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_done;
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_reback_white);
        setTitleBarBgColor(R.color.them_jk_red);
        setTitle("已办记录");
        setTitleColor(ContextCompat.getColor(this, R.color.white));
        hindTitleLine();
        // Reads the logged-in user from the stored workBench JSON; its userId goes into every
        // request.
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        adapter = new PrincipalProjectAgentAdapter(new ArrayList<>());
        //跳转
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only taps on the item's ll child open the detail screen, using the project id at
            // that position in the adapter's current data.
            if (view.getId() == R.id.ll) {
                ProjectDetailActivity.invoke(PrincipalProjectDoneActivity.this, adapter.getData().get(position).getId(), 2);
            }
        });
        // Runs 500 ms after the list reaches its end. Example with a total of 25 and pageSize 10:
        // at pageNum 2, 20 < 25, so page 3 is requested; next time 30 >= 25, so loading is marked
        // ended.
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (pageNum * pageSize >= totalPage) {
                adapter.loadMoreEnd();
            } else {
                pageNum++;
                map.put("parameter", parameter);
                map.put("stateId", stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> agency = generateRequestBody(map);
                presenter.projectSelectFinish(agency);
            }
        }, 500), rv);
        // Keeps load-more from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(adapter);

        // A local map, separate from the field, so the finish flag goes only with the state-list
        // request and never with the project queries.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("finish", "finish");
        Map<String, RequestBody> agency = generateRequestBody(map);
        // The answer arrives in selectProjectStateByIdSuccess, which builds the state popup. Until
        // then, the sort tab opens no popup.
        presenter.selectProjectStateById(agency);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box sends a query, reset to page 1 with no keyword. Typing
                // alone sends nothing until the search button is tapped.
                if (TextUtils.isEmpty(s.toString())) {
                    pageNum = 1;
                    parameter = "";
                    map.put("parameter", parameter);
                    map.put("stateId", stateId);
                    map.put("pageSize", String.valueOf(pageSize));
                    map.put("pageNum", String.valueOf(pageNum));
                    Map<String, RequestBody> agency = generateRequestBody(map);
                    presenter.projectSelectFinish(agency);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the current filters every time the screen returns to the foreground.
        // This includes right after initView, so it is also the first load.
        pageNum = 1;
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> agency = generateRequestBody(map);
        presenter.projectSelectFinish(agency);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public PrincipalProjectPresenter initPresenter() {
        return new PrincipalProjectPresenter(this);
    }

    @Override
    public void onError(String str, String errMsg) {
        if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
        ShowToast.showToast(PrincipalProjectDoneActivity.this, errMsg);
    }

    @OnClick({R.id.tv_search, R.id.tv_all, R.id.tv_sort_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // An empty keyword only shows a toast and leaves the current query unchanged.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    String search = etSearch.getText().toString();
                    pageNum = 1;
                    parameter = search;
                    map.put("parameter", parameter);
                    map.put("stateId", stateId);
                    map.put("pageSize", String.valueOf(pageSize));
                    map.put("pageNum", String.valueOf(pageNum));
                    Map<String, RequestBody> agency = generateRequestBody(map);
                    presenter.projectSelectFinish(agency);
                } else {
                    ShowToast.showToast(PrincipalProjectDoneActivity.this, "请输入关键字进行搜索");
                }
                break;
            case R.id.tv_all:
                // Restores the tab title that a state pick may have replaced, then queries page 1
                // again with the stateId field cleared.
                tvSortName.setText("已办分类");
                pageNum = 1;
                stateId = "";
                map.put("parameter", parameter);
                map.put("stateId", stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> agency1 = generateRequestBody(map);
                presenter.projectSelectFinish(agency1);
                changeType(1);
                break;
            case R.id.tv_sort_name:
                // statusPopup stays null until the state list has loaded; the underline still
                // switches either way.
                if (statusPopup != null) {
                    LayoutGravity layoutGravity = new LayoutGravity(2);
                    statusPopup.showBashOfAnchor(tvAll, layoutGravity, ConvertUtils.dp2px(100), ConvertUtils.dp2px(20));
                }
                changeType(2);
                break;
        }
    }

    /**
     * Moves the tab underline: 1 shows allView and any other value shows sortView. INVISIBLE
     * rather than GONE keeps both in the layout, so the tabs do not shift.
     */
    private void changeType(int type) {
        if (type == 1) {
            allView.setVisibility(View.VISIBLE);
            sortView.setVisibility(View.INVISIBLE);
        } else {
            allView.setVisibility(View.INVISIBLE);
            sortView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void projectSelectFinish(HttpResult<List<ProjectByParEntity>> result) {
        totalPage = result.getPageInfo().getTotal();
        // Page 1 replaces the list, and an empty or missing result clears it. Later pages are
        // appended.
        if (pageNum == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                adapter.setNewData(result.getData());
            } else {
                adapter.setNewData(null);
            }
        } else {
            adapter.addData(result.getData());
        }
        // Ends the loading state so the adapter can ask for the next page again.
        adapter.loadMoreComplete();
    }

    @Override
    public void onSelectExpand(HttpResult<List<SelectExpandEntity>> result) {

    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void updateState(HttpResult result) {

    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> projectResult) {
        // Built anew on each success, 210 dp wide and as tall as its content. The chosen state
        // comes back through stateClick.
        statusPopup = new StatusPopup(this, ConvertUtils.dp2px(210), ViewGroup.LayoutParams.WRAP_CONTENT);
        statusPopup.setStateCallback(this);
        statusPopup.setData(projectResult.getData());
    }

    @Override
    public void stateClick(StateEntity stateEntity) {
        LogUtils.e(stateEntity.toString());
        // Shows the chosen state's name on the sort tab, then requests page 1 with that state's id
        // stored in the stateId field so later requests keep it.
        tvSortName.setText(stateEntity.getState_name());
        pageNum = 1;
        stateId = stateEntity.getProject_state_id();
        map.put("parameter", parameter);
        map.put("stateId", stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> agency1 = generateRequestBody(map);
        presenter.projectSelectFinish(agency1);
    }
}
