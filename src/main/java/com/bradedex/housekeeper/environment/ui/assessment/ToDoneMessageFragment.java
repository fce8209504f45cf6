/*
 * Lists evaluation messages for a user and project, page by page, from a POST endpoint with
 * caching turned off, shown in a pull-to-refresh list. currentPage, projectId and loadMore are
 * shared state. Each trigger (first load, pull-to-refresh, empty-view tap, load-more,
 * refreshDataByProject) sets them and then calls request_Data. Its callback reads currentPage and
 * loadMore to decide whether to replace the list, append to it, or end paging. Tapping a row's ll
 * child opens AssessmentAuditActivity with that message's ID.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.ToDoneMessageAdapter;
import com.bradedex.housekeeper.environment.bean.EvalMessageListEntity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.ToastUtils;

public class ToDoneMessageFragment extends BaseFragment {
    RecyclerView rv;
    SwipeRefreshLayout smartLayout;


    private ToDoneMessageAdapter adapter;
    private int currentPage = 1;
    private String projectId = "";
    private String userId = "";
    /**
     * This is true while the latest request came from load-more; it makes an empty response end
     * paging instead of clearing the list.
     */
    private boolean loadMore = false;

    public static ToDoneMessageFragment newInstance(String projectId, String userId) {
        ToDoneMessageFragment fragmet = new ToDoneMessageFragment();
        Bundle b = new Bundle();
        b.putString("projectId", projectId);
        b.putString("userId", userId);
        fragmet.setArguments(b);
        return fragmet;
    }

    /**
     * Reloads page 1 for the given project. loadMore is cleared so that an empty result empties
     * the list.
     */
    public void refreshDataByProject(String pid) {
        currentPage = 1;
        loadMore = false;
        projectId = pid;
        request_Data();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_done_message;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rv = view.findViewById(R.id.rv);
        smartLayout = view.findViewById(R.id.smart_layout);

        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
            userId = getArguments().getString("userId");
        }
        initData();
    }

    private void initData() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.common_loading_fail_layout, null);
        // Tapping the empty view retries from page 1.
        emptyView.setOnClickListener(view -> {
            currentPage = 1;
            request_Data();
        });
        adapter = new ToDoneMessageAdapter(new ArrayList<>());
        adapter.setEmptyView(emptyView);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        smartLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.button_red));
        smartLayout.setDistanceToTriggerSync(500);
        smartLayout.setOnRefreshListener(() -> {
            loadMore = false;
            currentPage = 1;
            request_Data();
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.ll){
                EvalMessageListEntity.DataBean bean = ToDoneMessageFragment.this.adapter.getItem(position);
                if (bean!=null){
                    Bundle b = new Bundle();
                    b.putString("messageId",bean.getId());
                    CommonUtil.gotoActivityWithData(getActivity(),AssessmentAuditActivity.class,b,false);
                }
            }
        });
        // Load-more waits 500 ms before asking for the next page, and sets loadMore so that an
        // empty page calls loadMoreEnd.
        adapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            loadMore = true;
            currentPage++;
            request_Data();
        }, 500), rv);
        // The first request runs only after all listeners are registered.
        request_Data();
    }

    private void rollbackLoadMore() {
        if (loadMore && currentPage > 1) {
            currentPage--;
            adapter.loadMoreFail();
        }
    }

    private void request_Data() {
        // The refresh spinner is stopped as soon as the request is sent, not when the response
        // arrives.
        if (smartLayout != null && smartLayout.isRefreshing()) {
            smartLayout.setRefreshing(false);
        }
        OkGo.<String>post(Constant.environment + "appController/supplier/evalMessageList")
                .params("userid", userId)
                .params("pid",projectId)
                .params("type",0)
                .params("currentpage", currentPage)
                .params("size", 10)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            EvalMessageListEntity model = GsonUtils.parseFromJson(s, EvalMessageListEntity.class);
                            // When the server reports failure, the list keeps its current
                            // contents and a pending load-more is rolled back.
                            if (model.isSuccess()){
                                if (model.getData()!=null&&model.getData().size()>0){
                                    // Page 1 replaces the list and later pages append; for
                                    // example, page 3 adds its up to 10 items after the 20 already
                                    // shown.
                                    if (currentPage == 1) {
                                        adapter.setNewData(model.getData());
                                    } else {
                                        adapter.addData(model.getData());
                                        adapter.loadMoreComplete();
                                    }
                                }else{
                                    // An empty page during load-more ends paging. An empty first
                                    // page or refresh sets an empty list instead, which shows the
                                    // empty view.
                                    if (loadMore){
                                        adapter.loadMoreEnd();
                                    }else{
                                        adapter.setNewData(new ArrayList<>());
                                    }
                                }
                            } else {
                                rollbackLoadMore();
                            }

                        } catch (Exception e) {
                            // A parse or list error shows a toast and logs the stack trace,
                            // leaving the list as it was.
                            ToastUtils.show(getActivity(), "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        // A network error logs, shows a toast and rolls back a pending load-more;
                        // the list is not changed.
                        ToastUtils.show(getActivity(), "网络错误");
                        rollbackLoadMore();
                    }
                });
    }
}
