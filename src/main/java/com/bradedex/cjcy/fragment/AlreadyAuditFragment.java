/*
 * Lists the finished approval flows of one project. newInstance stores the project id, which
 * getDataList posts as projectNo to NetUrlUtils.HOME_APPROVAL_LIST. A non-empty
 * getFlowRunningFinishList fills an ApprovalAdapter in handing mode, and an empty one shows the
 * no-data view. Pull-to-refresh runs the same request again, while load-more only stops its own
 * indicator. isFirst, set on success, allows onHiddenChanged to reload.
 */
package com.bradedex.cjcy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.cjcy.adapter.ApprovalAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.bean.ApprovalListBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * @packName com.bradedex.cjcy.fragment
 * @fileName AlreadyAuditFragment.java
 */
public class AlreadyAuditFragment extends BaseFragment {

    @BindView(R.id.rlv_approval)
    RecyclerView rlvApproval;
    Unbinder unbinder;
    private ApprovalAdapter mApprovalAdapter;
    /**
     * Project id from the "id" argument; it is sent as the projectNo parameter.
     */
    private String mProjectId = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private ApprovalListBean mListBean;
    /**
     * Set to true only in the success callback, so after a failed first load onHiddenChanged never
     * reloads.
     */
    private boolean isFirst = false;

    public static AlreadyAuditFragment newInstance(String id) {
        AlreadyAuditFragment fragment = new AlreadyAuditFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frag_approval;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        mProjectId = getArguments().getString("id");
        // Creates the adapter and listeners here, so they exist before initializationData starts a
        // request whose callback uses them.
        initRefreshLayout();
    }

    @Override
    protected void initializationData() {
        getDataList();
    }

    private void initRefreshLayout() {
        rlvApproval.setLayoutManager(new LinearLayoutManager(mActivity));
        mApprovalAdapter = new ApprovalAdapter(mActivity);
        rlvApproval.setAdapter(mApprovalAdapter);
        // A pull-down repeats getDataList, and its success or error callback calls finishRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getDataList();
        });
        // No more pages are fetched; the load-more indicator is stopped at once.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Shows a progress dialog and posts the project id with the userId ticket header, without
     * caching. It is used both for the first load and for every refresh.
     */
    private void getDataList() {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_LIST)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("projectNo", "" + mProjectId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        // The view is gone (onDestroyView cleared mActivity and the bound views).
                        if (null == mActivity) {
                            return;
                        }
                        isFirst = true;
                        // Stops the pull-to-refresh indicator even when no pull started this
                        // request.
                        refreshLayout.finishRefresh();
                        LogUtils.e("TAG", "HOME_APPROVAL_LIST=" + data);
                        mListBean = GsonUtils.parseFromJson(data, ApprovalListBean.class);
                        if (mListBean != null) {
                            if (mListBean.getData() != null) {
                                if (mListBean.getData().getResultData() != null) {
                                    // With, for example, two finished flows, the placeholder is
                                    // hidden and the two rows are shown; with zero, the
                                    // placeholder appears.
                                    if (mListBean.getData().getResultData().getFlowRunningFinishList().size() > 0) {
                                        llytNoData.setVisibility(View.GONE);
                                        // setHanding(true) is called before refreshList, so the
                                        // rows are bound with that setting.
                                        mApprovalAdapter.setHanding(true);
                                        mApprovalAdapter.refreshList(mListBean.getData().getResultData().getFlowRunningFinishList());
                                    } else {
                                        // Only the placeholder changes; the adapter keeps any rows
                                        // from an earlier load.
                                        llytNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.dimissDialog();
                        super.onError(call, response, e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // On error isFirst stays unchanged; the dialog is dismissed, the refresh
                        // indicator is finished and, while the view is there, a toast is shown.
                        if (null != mActivity) {
                            Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The reload is gated on isFirst and runs before the base class handles the change.
        if (hidden && isFirst) {
            getDataList();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rlvApproval, refreshLayout and llytNoData, which initRefreshLayout and the
        // callbacks use.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound views; the binding throws if it is released twice.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
