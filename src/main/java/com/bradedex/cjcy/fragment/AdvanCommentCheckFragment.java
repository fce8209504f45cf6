/*
 * Shows the check items of one stage in a list. newInstance stores a stage id and a project name,
 * and initializationLayout reads them back. initializationData connects rlvAdvan to an
 * AdvanCommentCheckAdapter and posts the stage id to NetUrlUtils.HOME_COMMENT_CHECK; the parsed
 * result list then replaces the adapter rows. The isFirst flag links the network callbacks to
 * onResume, so once a first response has come back, every resume fetches the list again. Tapping a
 * row opens CheckApprovalActivity, and the response can set a static pass flag on
 * AdvanCommentActivity.
 */
package com.bradedex.cjcy.fragment;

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
import com.bradedex.cjcy.activity.CheckApprovalActivity;
import com.bradedex.cjcy.adapter.AdvanCommentCheckAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.bean.AdvanCommentCheckBean;
import com.bradedex.cjcy.bean.PreCommentCheckInfoVoBean;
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
 * @fileName AdvanCommentCheckFragment.java
 */
public class AdvanCommentCheckFragment extends BaseFragment implements AFinalRecyclerViewAdapter.OnItemClickListener<PreCommentCheckInfoVoBean> {
    @BindView(R.id.rlv_advan)
    RecyclerView rlvAdvan;
    /**
     * Created in initializationData, and filled only from the HOME_COMMENT_CHECK response.
     */
    private AdvanCommentCheckAdapter mAdcanCommentAdapter;
    Unbinder unbinder;
    private String mStagId = "";
    private String projectName = "";
    /**
     * Set to true by either callback of getAdvanCommentCheckData and reset to false in onDestroy;
     * while it is false, onResume starts no request.
     */
    private boolean isFirst = false;
    /**
     * Holds the last parsed response, replaced on every successful call; it is null when parsing
     * yields nothing.
     */
    private AdvanCommentCheckBean mCheckBean;

    /**
     * Stores the arguments under the keys "id" and "projectName"; initializationLayout reads them
     * back under the same keys, so the two places must change together.
     */
    public static AdvanCommentCheckFragment newInstance(String id, String projectName) {
        AdvanCommentCheckFragment fragment = new AdvanCommentCheckFragment();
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
        // Reads the arguments that newInstance set; Android's getArguments returns null if no
        // bundle was ever set.
        mStagId = getArguments().getString("id");
        projectName = getArguments().getString("projectName");
    }

    @Override
    protected void initializationData() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rlvAdvan.setLayoutManager(manager);
        mAdcanCommentAdapter = new AdvanCommentCheckAdapter(mActivity);
        rlvAdvan.setAdapter(mAdcanCommentAdapter);
        mAdcanCommentAdapter.setOnItemClickListener(this);
        // First load; it passes null because there is no refresh layout to stop.
        getAdvanCommentCheckData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until a first success or error has set isFirst, so resuming before the initial
        // request returns does not start a second one.
        if (isFirst) {
            getAdvanCommentCheckData(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirst = false;
    }

    /**
     * Shows a progress dialog, then posts the stage id with the user ticket as the userId header
     * and caching turned off. Both callbacks dismiss the dialog, stop the given refresh layout
     * when one is passed, and set isFirst.
     */
    public void getAdvanCommentCheckData(SmartRefreshLayout stfRefresh) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_COMMENT_CHECK)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("stageId", "" + mStagId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // The try covers logging, parsing and the adapter update; any exception in
                        // them is logged, and the steps after it are skipped.
                        try {
                            LogUtils.e("TAG", "HOME_COMMENT_DATA=" + data);
                            CommonUtil.dimissDialog();
                            isFirst = true;
                            if (stfRefresh != null) {
                                stfRefresh.finishRefresh();
                            }
                            mCheckBean = GsonUtils.parseFromJson(data, AdvanCommentCheckBean.class);
                            if (mCheckBean != null) {
                                if (mCheckBean.getData() != null) {
                                    // A missing or empty result list leaves the adapter with its
                                    // previous rows.
                                    if (mCheckBean.getData().getResultData() != null && mCheckBean.getData().getResultData().size() > 0) {
                                        List<PreCommentCheckInfoVoBean> checkInfoVoBeans = mCheckBean.getData().getResultData();
                                        mAdcanCommentAdapter.refreshList(checkInfoVoBeans);
                                        // Only the first row's status is checked; if it is "3",
                                        // AdvanCommentActivity.isAdvanCheckPass becomes true, and
                                        // nothing in this class sets it back to false.
                                        if ("3".equals(checkInfoVoBeans.get(0).getApproveStatus())) {
                                            //评审通过
                                            AdvanCommentActivity.isAdvanCheckPass = true;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e("TAG", "HOME_COMMENT_DATA handling failed: " + e);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        if (stfRefresh != null) {
                            stfRefresh.finishRefresh();
                        }
                        // On failure the list keeps its old rows, but isFirst is still set so that
                        // later resumes try again.
                        isFirst = true;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rlvAdvan to the view the base class inflated; the binding has to be in place
        // before rlvAdvan is used.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            // Clears rlvAdvan through the binding; a second unbind on the same binding would
            // throw, so it is called once per created view.
            unbinder.unbind();
        }
    }

    @Override
    public void onItemClick(View itemView, int position, PreCommentCheckInfoVoBean model) {
        // Opens CheckApprovalActivity with the tapped row, its check id and the project name,
        // along with the literal 3 and true.
        CheckApprovalActivity.toActivity(mActivity, 3, model.getCheckId(), projectName, model, true);

    }

    @Override
    public void onItemLongClick(View itemView, int position, PreCommentCheckInfoVoBean model) {

    }
}
