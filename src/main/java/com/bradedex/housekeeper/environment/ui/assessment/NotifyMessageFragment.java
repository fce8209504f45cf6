/*
 * Lists supplier notification messages for one project, loaded page by page from a POST endpoint
 * into a pull-to-refresh list. currentPage and projectId are shared by every trigger: the first
 * load in initData, pull-to-refresh, a tap on the empty view, load-more, and refreshDataByProject
 * from outside. Each trigger sets the page and then calls request_Data, which reads both fields
 * when it builds the request. Messages come from the first element of the response's data list;
 * page 1 replaces the adapter contents and later pages append. Tapping a row's ll child opens a
 * detail screen chosen by the message's stock catalog.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.NotifyMessageAdapter;
import com.bradedex.housekeeper.environment.bean.MessageBean;
import com.bradedex.housekeeper.environment.ui.supplier.messageactivity.MessageConsumableActivity;
import com.bradedex.housekeeper.environment.ui.supplier.messageactivity.MessageEquipmentActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.ToastUtils;

public class NotifyMessageFragment extends BaseFragment {
    RecyclerView rv;
    SwipeRefreshLayout smartLayout;

    private NotifyMessageAdapter adapter;
    /**
     * This is the 1-based page number sent as currentpage. Every refresh resets it to 1, and only
     * load-more increments it.
     */
    private int currentPage = 1;
    private String projectId = "";
    private String userId = "";

    /**
     * The arguments are read back in initView, so projectId and userId keep their empty defaults
     * until the view is created.
     */
    public static NotifyMessageFragment newInstance(String projectId, String userId) {
        NotifyMessageFragment fragmet = new NotifyMessageFragment();
        Bundle b = new Bundle();
        b.putString("projectId", projectId);
        b.putString("userId", userId);
        fragmet.setArguments(b);
        return fragmet;
    }

    /**
     * Switches to another project and reloads from page 1. The adapter and refresh layout are
     * null-checked here, and load-more is switched off before the reload starts.
     */
    public void refreshDataByProject(String pid) {
        currentPage = 1;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        if (smartLayout != null && !smartLayout.isRefreshing()) {
            smartLayout.setRefreshing(true);
        }
        projectId = pid;
        request_Data();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify_message;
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
        initListener();
    }

    private void initData() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.common_loading_fail_layout, null);
        // Tapping the empty view retries from page 1 without showing the refresh spinner.
        emptyView.setOnClickListener(view -> {
            currentPage = 1;
            request_Data();
        });

        adapter = new NotifyMessageAdapter(new ArrayList<>());
        adapter.setEmptyView(emptyView);
        adapter.setEnableLoadMore(false);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // The spinner is shown before the first request and hidden by the callback on success, on
        // a parse failure, or on a network error.
        smartLayout.setRefreshing(true);
        request_Data();
    }

    private void request_Data() {
        Log.i("wjx", String.valueOf(projectId));
        // The page size is fixed at 10, and page and project are read at call time, so callers set
        // currentPage and projectId before calling.
        PostRequest request = OkGo.<String>post(Constant.environment + "appController/supplier/messageList")
                .params("type", "yes")
                .params("userid", userId)
                .params("currentpage", currentPage)
                .params("size", 10)
                .params("pid", projectId);
        final int requestedPage = currentPage;
        final String requestedPid = projectId;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (requestedPage != currentPage || !TextUtils.equals(requestedPid, projectId)) {
                    return;
                }
                try {
                    // The spinner is stopped before parsing, so it ends even if parsing throws.
                    if (smartLayout != null && smartLayout.isRefreshing()) {
                        smartLayout.setRefreshing(false);
                    }
                    Log.e("wjx", s);
                    MessageBean model = GsonUtils.parseFromJson(s, MessageBean.class);
                    if (model.getData() != null && model.getData().size() > 0) {
                        // Only the first data element's messages are used; any further elements
                        // are ignored.
                        if (model.getData().get(0).getMessages() != null && model.getData().get(0).getMessages().size() > 0) {
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                            // Page 1 replaces the list, as after a refresh; pages 2 and up append
                            // to what is already shown.
                            if (requestedPage == 1) {
                                adapter.setNewData(model.getData().get(0).getMessages());
                            } else {
                                adapter.addData(model.getData().get(0).getMessages());
                            }
                        } else {
                            if (currentPage == 1) {
                                // An empty first page clears the list, which brings up the empty
                                // view.
                                adapter.setNewData(null);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        if (currentPage == 1) {
                            adapter.setNewData(null);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    if (smartLayout != null && smartLayout.isRefreshing()) {
                        smartLayout.setRefreshing(false);
                    }
                    // Any exception thrown while parsing or filling the list ends here, with a
                    // toast and a logged stack trace.
                    ToastUtils.show(getActivity(), "数据获取失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                if (smartLayout != null && smartLayout.isRefreshing()) {
                    smartLayout.setRefreshing(false);
                }
                // A network error clears the list whatever page was requested, so the empty view
                // appears and can be tapped to retry page 1.
                adapter.setNewData(null);
                ToastUtils.show(getActivity(), "网络错误");
            }
        });
    }

    private void initListener() {
        smartLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.button_red));
        // A pull must reach 500 pixels before a refresh starts.
        smartLayout.setDistanceToTriggerSync(500);
        smartLayout.setOnRefreshListener(() -> {
            smartLayout.setRefreshing(true);
            currentPage = 1;
            request_Data();
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll) {
                // The lambda parameter named adapter shadows the field, so the outer field is used
                // to get the typed item.
                MessageBean.DataBean.MessagesBean bean = NotifyMessageFragment.this.adapter.getItem(position);
                if (bean != null) {
                    Bundle b = new Bundle();
                    b.putSerializable("bean", bean);
                    b.putInt("type", 0);
                    // Each of the two catalog literals maps to one detail screen; any other value
                    // does nothing. Both screens receive the bean and type 0.
                    switch (bean.getStockCatalog()) {
                        case "耗材":
                            CommonUtil.gotoActivityWithData(getActivity(), MessageConsumableActivity.class, b, false);
                            break;
                        case "设备":
                            CommonUtil.gotoActivityWithData(getActivity(), MessageEquipmentActivity.class, b, false);
                            break;
                        default:
                            break;
                    }
                }
            }

        });
        adapter.setOnLoadMoreListener(() -> {
            // Asks for the next page; its result is appended because currentPage is then above 1.
            currentPage++;
            request_Data();
        }, rv);
    }
}
