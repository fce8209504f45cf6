/*
 * Loads one tab of follow-up records into a FollowAdapter; the tab's type comes from the "id"
 * argument set by FollowActivity. Offline, the records come from ZwmfSyncManager in one batch, and
 * refresh and paging are disabled. Online, getList builds the request map and calls the presenter,
 * which answers through onRefreshNext or onLoadMoreNext. Results report a count to the host
 * through FollowActivity.setCount, so the fragment must be hosted by that activity. After each
 * result, the LoadingLayout status is set from whether the adapter holds any rows.
 */
package com.bradedex.housekeeper.zwmf.ui.follow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.FollowListBean;
import com.bradedex.housekeeper.zwmf.contract.FollowFragmentContract;
import com.bradedex.housekeeper.zwmf.presenter.FollowFragmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.library.utils.ActivityUtil;

/**
 * 跟进
 */
public class FollowFragment extends BaseFragmentV4<FollowFragmentContract.DataView, FollowFragmentPresenter> implements FollowFragmentContract.DataView, OnLoadMoreListener, OnRefreshListener {

    /**
     * One-based page index. A full reload resets it to 1, and each load-more raises it by one.
     */
    private int pageNumber = 1;
    FollowAdapter adapter;
    private String status;
    private String projectIds = "";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Request parameters that are reused between calls. getList overwrites every key on each call,
     * so no stale values carry over.
     */
    private Map<String, String> map;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The type, "0" or "1" from FollowActivity. It is also passed to the adapter and to the
        // detail screen.
        status = bundle.getString("id");
        projectIds = CommonlyUtils.getProjectIds(mActivity);
        map = new HashMap<>();

        loadLayout.setStatus(0);
        loadLayout.setOnReloadListener(v -> getList(true, true));
        adapter = new FollowAdapter(getActivity(), status);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Opens the detail screen with the tapped record and this tab's type. The record travels
        // as a Serializable extra.
        adapter.setOnItemClickListener(position -> {
            FollowListBean.PageInfoDTO.ListDTO data = adapter.getItem(position);
            Bundle b = new Bundle();
            b.putSerializable("data", data);
            b.putSerializable("status", status);
            ActivityUtil.next(mActivity, FollowDetailActivity.class, b, -1);
        });
        //离线操作
        if (ZwmfOfflineManager.getInstance().isOffline()) {
            //查询返回
            ArrayList<FollowListBean.PageInfoDTO.ListDTO> data = ZwmfSyncManager.getInstance().getFollow(CommonlyUtils.getProjectIds(getContext()), status);
            ((FollowActivity) mActivity).setCount(String.valueOf(data.size()), status);
            // Offline, the tab count is the number of cached records, whereas online it is the
            // server's total.
            adapter.clear();
            adapter.addAll(data);
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);
            if (ListUtils.isEmpty(adapter.getAllData())) {
                loadLayout.setStatus(1);
            } else {
                loadLayout.setStatus(0);
            }
            // Returning here skips enabling the gestures and the first network load.
            return;
        }
        //网络操作
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The first load starts at page 1 and sets the loading state.
        getList(true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns recyclerView, loadLayout and refresh from the view the base class created.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public FollowFragmentPresenter initPresenter() {
        return new FollowFragmentPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zwmf_follow;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dimissDialog();
    }

    public void getList(boolean isDefaultLoading, boolean isGesture) {
        // While offline this does nothing, so the reload button cannot start a request.
        if (ZwmfOfflineManager.getInstance().isOffline()) return;
        // Example trace: a refresh requests page 1, and two load-mores then request pages 2 and 3,
        // each with a page size of 10.
        if (isDefaultLoading) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        } else {
            pageNumber += 1;
        }

        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        map.put("type", status);
        map.put("userId", MyApplication.getUserId_2());
        map.put("userPhone", CommonlyUtils.getUserInfo(mActivity).getMobile());
        map.put("projectId", CommonlyUtils.getProjectIds(getContext()));
        presenter.getList(false, isDefaultLoading, map);
    }

    @Override
    public void showSortPopopWindow(MyPopupWindow myPopupWindow) {

    }

    @Override
    public void onError(String errorMsg, String errorCode) {
        if (pageNumber > 1) {
            pageNumber -= 1;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadLayout.setStatus(3);
    }

    @Override
    public void onRefreshNext(FollowListBean result) {
        ((FollowActivity) mActivity).setCount(String.valueOf(result.getPageInfo().getTotal()), status);
        // The count shows the server's total rather than the number of rows loaded. The list is
        // replaced, not appended to.
        adapter.clear();
        adapter.addAll(result.getPageInfo().getList());

        // Both indicators are finished whichever gesture started the request, so neither one keeps
        // spinning.
        refresh.finishRefresh();
        refresh.finishLoadMore();

        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMoreNext(FollowListBean result) {
        // Appends the next page to the rows already shown; for example, 10 rows plus a full page
        // become 20.
        adapter.addAll(result.getPageInfo().getList());

        refresh.finishRefresh();
        refresh.finishLoadMore();

        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A load-more gesture requests the next page.
        getList(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 1 and replaces the list.
        getList(true, false);
    }
}
