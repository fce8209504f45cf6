/*
 * Lets the user pick one project from a server list and hands the choice back to the screen that
 * opened it for a result. initializationData wires the search box, the refresh layout and the
 * adapter, then posts a request. On success the parsed list becomes both the adapter contents and
 * nBeanList, the unfiltered copy that keyboard searches filter locally. Tapping a row ends the
 * screen with RESULT_CODE and the project's name and number as extras, so callers must match
 * REQUEST_CODE and RESULT_CODE and read the keys "result" and "id".
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.adapter.ProjectSelectAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.ProjectBean;
import com.bradedex.cjcy.utils.InputCheckUtil;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * 请选择所属项目
 */

public class ProjectSelectActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback
        , AFinalRecyclerViewAdapter.OnItemClickListener<ProjectBean.DataBean.ResultDataBean> {
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.rlv_project_select)
    RecyclerView rlvProjectSelect;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.stf_refresh)
    SmartRefreshLayout stfRefresh;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    private ProjectSelectAdapter mProjectSelectAdapter;

    //查询前的所有项目集合
    private List<ProjectBean.DataBean.ResultDataBean> nBeanList = new ArrayList<>();

    /**
     * toActivity uses this request code. Callers compare it in onActivityResult together with
     * RESULT_CODE, which onItemClick passes to setResult.
     */
    public static final int REQUEST_CODE = 21;
    public static final int RESULT_CODE = 24;

    /**
     * 带返回值的intent
     */
    public static void toActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ProjectSelectActivity.class), REQUEST_CODE);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_project_select;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        titleBar.setTitle("请选择所属项目");
        titleBar.setOnNavigationCallback(this);
        InputCheckUtil.filterEmoji(edtSearch, this);
    }

    @Override
    protected void initializationData() {
        initSearchEditText();
        initRefreshLayout();
        initRecyclerView();
        //获取顶部项目列表接口
        getProjectSelectData();
    }

    /**
     * 编辑框搜索结果
     */
    private void initSearchEditText() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击软键盘搜索事件
                    if (TextUtils.isEmpty(v.getText().toString().trim())) {
                        // A blank query is rejected with a toast and the list is left as it was.
                        // Because the text is trimmed, a query of only spaces counts as blank.
                        Toast.makeText(ProjectSelectActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        String keyword = v.getText().toString().trim();
                        List<ProjectBean.DataBean.ResultDataBean> newList = new ArrayList<>();
                        // Filtering always starts from nBeanList, not from what the adapter shows,
                        // so each search replaces the previous result. The match is a
                        // case-sensitive substring test: keyword "A2" keeps "Block A2 East" but
                        // not "block a2".
                        for (int i = 0; i < nBeanList.size(); i++) {
                            if (nBeanList.get(i).getProjectName().contains(keyword)) {
                                newList.add(nBeanList.get(i));
                            }
                        }
                        mProjectSelectAdapter.refreshList(newList);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void getProjectSelectData() {
        // The dialog opened here is dismissed in both onSuccess and onError.
        CommonUtil.showDialog(mActivity);
        // NO_CACHE makes each call go to the network. The userId header carries the value from
        // CommonlyUtils.getTicket.
        OkGo.<String>post(NetUrlUtils.HOME_TOP_INFO)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            ProjectBean mProjectBean = GsonUtils.parseFromJson(s, ProjectBean.class);
                            // Only a response with data and resultData present hides the no-data
                            // view and replaces the list. Otherwise the screen keeps its current
                            // state.
                            if (null != mProjectBean && null != mProjectBean.getData() && null != mProjectBean.getData().getResultData()) {
                                llytNoData.setVisibility(View.GONE);
                                // Keeps the server list itself as the search source, so later
                                // searches filter the latest response.
                                nBeanList = mProjectBean.getData().getResultData();
                                mProjectSelectAdapter.refreshList(mProjectBean.getData().getResultData());
                            }
                        } catch (Exception e) {
                            Log.e("ProjectSelectActivity", "project list response handling failed", e);
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                    }
                });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh and load-more end at once without requesting anything. The list changes
        // only through the first request and through searches.
        stfRefresh.setOnRefreshListener(refreshLayout -> stfRefresh.finishRefresh());
        stfRefresh.setOnLoadMoreListener(refreshLayout -> stfRefresh.finishLoadMore());
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvProjectSelect.setLayoutManager(manager);
        mProjectSelectAdapter = new ProjectSelectAdapter(this);
        rlvProjectSelect.setAdapter(mProjectSelectAdapter);
        mProjectSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position, ProjectBean.DataBean.ResultDataBean bean) {
        Intent intent = new Intent();
        // Both extras come from the tapped row, which may be from a filtered list; the position is
        // not used.
        intent.putExtra("result", bean.getProjectName());
        intent.putExtra("id", bean.getProjectNo());
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position, ProjectBean.DataBean.ResultDataBean bean) {

    }
}
