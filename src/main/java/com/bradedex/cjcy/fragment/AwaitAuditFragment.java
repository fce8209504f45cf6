/*
 * Shows the pending approvals for one project, whose id comes from the "id" argument. Setup gives
 * the RecyclerView a vertical layout and an ApprovalAdapter and wires pull-to-refresh. getDataList
 * then posts the project number with the user ticket header and parses the JSON reply. A non-empty
 * running-flow list fills the adapter; an empty one shows the no-data layout. isFirst records that
 * a reply has arrived and gates the reload in onHiddenChanged. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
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

public class AwaitAuditFragment extends BaseFragment {

    @BindView(R.id.rlv_approval)
    RecyclerView rlvApproval;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Sent as the projectNo parameter and replaced by the "id" argument in initializationLayout.
     * If that argument is missing, the value is null and the concatenation in the request sends
     * the text "null".
     */
    private String mProjectId = "";
    private ApprovalAdapter mApprovalAdapter;
    /**
     * Becomes true on the first successful reply. Nothing here resets it, so reloads on hide
     * happen only after one load has finished.
     */
    private boolean isFirst = false;
    /**
     * Holds the last parsed reply and is replaced on every success, even when its nested data is
     * null.
     */
    private ApprovalListBean mListBean;

    /**
     * Stores the project id under the "id" key so initializationLayout can read it, also after the
     * fragment is recreated.
     */
    public static AwaitAuditFragment newInstance(String id) {
        AwaitAuditFragment awaitAuditFragment = new AwaitAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        awaitAuditFragment.setArguments(bundle);
        return awaitAuditFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frag_approval;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        mProjectId = getArguments().getString("id");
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
        // Pull-to-refresh reruns the whole request, and onSuccess or onError stops the indicator
        // with finishRefresh.
        refreshLayout.setOnRefreshListener(refreshlayout -> getDataList());
        // Load-more closes its indicator at once and requests nothing, so the list is one unpaged
        // result.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
        });
    }

    private void getDataList() {
        // A dialog opens for every request, including pull-to-refresh, and both callbacks close
        // it.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_LIST)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("projectNo", mProjectId + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        // The view is gone (onDestroyView cleared mActivity and the bound views).
                        if (null == mActivity) {
                            return;
                        }
                        isFirst = true;
                        refreshLayout.finishRefresh();
                        LogUtils.e("TAG", "HOME_APPROVAL_LIST=" + s);
                        // A reply that parses to null, or has null data or resultData, leaves the
                        // current rows and the empty view as they were.
                        mListBean = GsonUtils.parseFromJson(s, ApprovalListBean.class);
                        if (null != mListBean) {
                            if (null != mListBean.getData()) {
                                if (null != mListBean.getData().getResultData()) {
                                    if (mListBean.getData().getResultData().getFlowRunningList().size() > 0) {
                                        llytNoData.setVisibility(View.GONE);
                                        // The handing flag is set to false before refreshList, so
                                        // the new rows are drawn with that flag already in place.
                                        mApprovalAdapter.setHanding(false);
                                        mApprovalAdapter.refreshList(mListBean.getData().getResultData().getFlowRunningList());
                                    } else {
                                        // An empty flow list only shows the no-data layout; the
                                        // adapter keeps the rows from the previous load.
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
                        // On failure the list is unchanged and only a short toast appears, while the
                        // view is there.
                        if (null != mActivity) {
                            Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }


                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads when the fragment becomes hidden, but only once a reply has arrived. A hide
        // before the first load therefore sends no extra request.
        if (hidden && isFirst) {
            getDataList();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where binding never happened. Unbinding nulls the view
        // fields so the fragment holds no views after its view is gone.
        if (unbinder != null) unbinder.unbind();
    }
}
