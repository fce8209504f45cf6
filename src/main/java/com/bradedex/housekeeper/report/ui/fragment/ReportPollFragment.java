/*
 * Shows a paged, pull-to-refresh list of PollBean orders filtered by the node status passed in the
 * "id" argument. Every load goes through getOrderList, which resets or advances the page counter,
 * writes cpage and nodeStatus into the shared query map and asks the presenter. The presenter
 * answers through onRefreshNext, onLoadMoreNext or getOrderListErroe, which fill the adapter and
 * switch the LoadingLayout status. Row taps open the order detail, and row buttons open a node
 * action screen.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.PollBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.contract.ReporNewPollListContract;
import com.bradedex.housekeeper.report.presenter.ReportNewPollPersenter;
import com.bradedex.housekeeper.report.ui.activity.NodeActionActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportPollFragment extends BaseFragmentV4<ReporNewPollListContract.DataView, ReportNewPollPersenter>
        implements ReporNewPollListContract.DataView, OnLoadMoreListener, OnRefreshListener {
    private ReportPollAdapter adapter;
    /**
     * Query parameters sent with every request; created empty in initView and replaced wholesale
     * by filter, after which getOrderList writes cpage and nodeStatus into the caller's own map.
     */
    private Map<String, String> map;
    /**
     * One-based page number; reset to 1 on each refresh and incremented before each load-more
     * request, so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;
    private String nodeStatus;
    @BindView(R.id.loadLayout) LoadingLayout loadLayout;
    @BindView(R.id.refresh) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    Unbinder bind;
    /**
     * Node status value from the "id" argument; it is sent as nodeStatus on every request and
     * overrides any nodeStatus key a filter map carries.
     */
    private String id;

    /**
     * Swaps in a new query map and reloads from page 1 with the loading status shown; the map must
     * be mutable because cpage and nodeStatus are put into it.
     */
    public void filter(Map<String, String> queryMap) {
        this.map = queryMap;
        getOrderList(true, true);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override protected int getLayoutId() {
        return R.layout.layout_new_poll;
    }

    @Override protected void initView(View view, Bundle savedInstanceState) {
        // Requires arguments with an "id" entry; a null argument bundle would throw here.
        id = getArguments().getString("id");
        // The map must exist before the first getOrderList call below, which writes into it.
        map = new HashMap<>();

        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override public void onReload(View v) {
                // A reload from the error view restarts from page 1 with the loading status.
                getOrderList(true, true);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // initAdapter must run before the first request so the response callbacks have an adapter
        // to fill.
        initAdapter();
        getOrderList(true, true);
    }

    private void initAdapter() {
        adapter = new ReportPollAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(
                new DividerDecoration(Color.parseColor("#f7f8fa"), DisplayUtil.dip2px(getActivity(), 10)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                // The position indexes the adapter's current data, so it reflects whatever the
                // last refresh or load-more put there.
                PollBean pollBean = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
                intent.putExtra("orderId", pollBean.orderId);
                // No onActivityResult override in this class reads request code 10011.
                startActivityForResult(intent, 10011);
            }
        });
        adapter.setOnBtnClickInterfaceListener(new ReportPollAdapter.BtnClickInterFace() {
            @Override
            public void btnClick(String title, String actionId, String matterIdId, String nowNodeId) {
                Intent intent = new Intent(getActivity(), NodeActionActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("actionId", actionId);
                intent.putExtra("matterIdId", matterIdId);
                intent.putExtra("nowNodeId", nowNodeId);
                startActivity(intent);
            }
        });
    }

    @Override public ReportNewPollPersenter initPresenter() {
        return new ReportNewPollPersenter(getActivity());
    }

    /**
     * Asks for the next page with showLoading off; results arrive in onLoadMoreNext and are
     * appended.
     */
    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        getOrderList(false, false);
    }

    /**
     * isRefresh picks page 1 versus the next page and is passed on to the presenter, and
     * showLoading is passed as its indicator flag. Example: after a refresh page is 1, two
     * load-mores send cpage "2" then "3", and any refresh sends "1" again.
     */
    private void getOrderList(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            page = 1;
            // loading status
            loadLayout.setStatus(4);
        } else {
            page++;
        }
        // The page goes as a string, so page 3 becomes "3"; nodeStatus is rewritten each time so a
        // filter map cannot replace it.
        map.put("cpage", page + "");
        map.put("nodeStatus", id);
        presenter.getOrderList(map, showLoading, isRefresh, id);
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // showLoading is false here, but the refresh branch of getOrderList still sets the loading
        // status.
        getOrderList(true, false);
    }

    /**
     * Any failed request, first page or later, switches to the error status, from which onReload
     * retries page 1.
     */
    @Override public void getOrderListErroe(String code, String msg) {
        // error status
        loadLayout.setStatus(3);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override public void onRefreshNext(List<PollBean> response, String id) {
        // A refresh result replaces the whole list; both finish calls run so whichever gesture
        // started the request is closed.
        adapter.clear();
        adapter.addAll(response);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The check runs on the adapter's data after the replace, so an empty first page shows the
        // empty status.
        if (ListUtils.isEmpty(adapter.getAllData())) {
            // empty status
            loadLayout.setStatus(1);
        } else {
            // success status
            loadLayout.setStatus(0);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads page 1 with the loading status every time the fragment resumes, including on
        // return from the detail or node action screens.
        getOrderList(true, true);
    }

    @Override public void onLoadMoreNext(List<PollBean> body, String id) {
        // Appends rather than replaces; an empty next page leaves the list as it was and, if
        // earlier pages had rows, keeps the success status.
        adapter.addAll(body);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Same status codes as onRefreshNext, checked against all rows loaded so far.
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the returned Unbinder is kept for
        // onDestroyView.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields when the view is torn down; the null check covers a view that was
        // never bound.
        if (bind != null) bind.unbind();
    }
}
