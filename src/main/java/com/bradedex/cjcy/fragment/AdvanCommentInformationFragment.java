/*
 * Lists the documents of one stage and opens a detail screen for the tapped document. newInstance
 * stores the stage id and project name, and initializationLayout reads them back.
 * initializationData connects rlvAdvan to an AdvanCommentInformationAdapter and posts the stage id
 * to NetUrlUtils.HOME_COMMENT_DATA, and the parsed result list replaces the adapter rows. isFirst,
 * set by the callbacks, lets onResume reload the list once a first response has arrived. When the
 * first document's status is "3", a static flag on AdvanCommentActivity is raised.
 */
package com.bradedex.cjcy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.cjcy.activity.AdvanCommentActivity;
import com.bradedex.cjcy.activity.EnterCheckApprovalDetailActivity;
import com.bradedex.cjcy.adapter.AdvanCommentInformationAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.bean.AdvanCommentInformationBean;
import com.bradedex.cjcy.bean.PreCommentDocumentInfoVoBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * @packName com.bradedex.cjcy.fragment
 */
public class AdvanCommentInformationFragment extends BaseFragment implements AFinalRecyclerViewAdapter.OnItemClickListener<PreCommentDocumentInfoVoBean> {
    @BindView(R.id.rlv_advan)
    RecyclerView rlvAdvan;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear rlvAdvan.
     */
    private Unbinder mUnbinder;
    private AdvanCommentInformationAdapter mInformationAdapter;
    /**
     * Holds the last parsed response; it is overwritten on every successful call.
     */
    private AdvanCommentInformationBean mInformationBean;
    private String mStagId = "";
    private String projectName = "";
    /**
     * Stays false until a callback of getAdvanCommentData runs, and is reset to false in
     * onDestroy; it gates the reload in onResume.
     */
    private boolean isFirst = false;

    /**
     * Puts id and projectName under the keys that initializationLayout reads, so the keys in the
     * two places must match.
     */
    public static AdvanCommentInformationFragment newInstance(String id, String projectName) {
        AdvanCommentInformationFragment fragment = new AdvanCommentInformationFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("projectName", projectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_advan_comment;
    }


    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Depends on arguments having been set, as newInstance does; otherwise getArguments
        // returns null.
        mStagId = getArguments().getString("id");
        projectName = getArguments().getString("projectName");
    }

    @Override
    protected void initializationData() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rlvAdvan.setLayoutManager(manager);
        mInformationAdapter = new AdvanCommentInformationAdapter(mActivity);
        rlvAdvan.setAdapter(mInformationAdapter);
        mInformationAdapter.setOnItemClickListener(this);
        // Initial load with no refresh layout to stop, hence null.
        getAdvanCommentData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only reloads after a first response, so a resume right after creation does not repeat a
        // request that is still pending.
        if (isFirst) {
            getAdvanCommentData(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirst = false;
    }

    /**
     * Shows a progress dialog and posts the stage id with the userId ticket header, without
     * caching. Success and error both dismiss the dialog, finish the given refresh layout when it
     * is not null, and set isFirst.
     */
    public void getAdvanCommentData(SmartRefreshLayout stfRefresh) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_COMMENT_DATA)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("stageId", "" + mStagId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // Everything in the success path, from logging through the adapter update,
                        // runs inside this try; an exception stops the remaining steps and is
                        // logged.
                        try {
                            LogUtils.e("TAG", "HOME_COMMENT_DATA=" + data);
                            isFirst = true;
                            CommonUtil.dimissDialog();
                            if (stfRefresh != null) {
                                stfRefresh.finishRefresh();
                            }
                            mInformationBean = GsonUtils.parseFromJson(data, AdvanCommentInformationBean.class);
                            if (mInformationBean != null) {
                                if (mInformationBean.getData() != null) {
                                    // An empty list is ignored, so the adapter keeps whatever rows
                                    // it showed before.
                                    if (mInformationBean.getData().getResultData().size() > 0) {
                                        List<PreCommentDocumentInfoVoBean> checkInfoVoBeans = mInformationBean.getData().getResultData();
                                        mInformationAdapter.refreshList(checkInfoVoBeans);
                                        // Only the first document decides: status "3" sets
                                        // AdvanCommentActivity.isAdvanInformationPass to true, and
                                        // this class never sets it back to false.
                                        if ("3".equals(checkInfoVoBeans.get(0).getApproveStatus())) {
                                            //评审通过
                                            AdvanCommentActivity.isAdvanInformationPass = true;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e("TAG", "HOME_COMMENT_DATA error=" + e);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        if (stfRefresh != null) {
                            stfRefresh.finishRefresh();
                        }
                        // The old rows stay on screen after a failure, but isFirst still becomes
                        // true so later resumes retry.
                        isFirst = true;
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding has to happen here, on the inflated view, before initializationData uses
        // rlvAdvan.
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mUnbinder) {
            // Unbinding nulls rlvAdvan, and the binding throws if it is released twice.
            mUnbinder.unbind();
        }
    }


    @Override
    public void onItemClick(View itemView, int position, PreCommentDocumentInfoVoBean model) {
        // The detail screen gets ACTIVITY_TYPE 3, nodeId 3, isHanding true and a fixed title, plus
        // the project name and the row.
        Intent intent = new Intent(mActivity, EnterCheckApprovalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtra(EnterCheckApprovalDetailActivity.ACTIVITY_TYPE, 3);
        // Concatenating with "" always stores the transfer id as a String extra, whatever type
        // getTransferId returns.
        intent.putExtra("id", "" + model.getTransferId());
        intent.putExtra("projectName", projectName);
        intent.putExtra("nodeId", 3);
        intent.putExtra("isHanding", true);
        intent.putExtra("title", "预点评-资料审批");
        // putExtras merges the bundle that holds the serialized row under "model" into the extras
        // already set on the intent.
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View itemView, int position, PreCommentDocumentInfoVoBean model) {

    }
}
