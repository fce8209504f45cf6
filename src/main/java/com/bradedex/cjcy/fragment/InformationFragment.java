/*
 * Shows one stage's document handover list, loaded by a single POST request keyed by the stage id.
 * newInstance stores the stage id, project name and stage number as arguments.
 * initializationLayout copies them into fields, and initializationData wires up the adapter and
 * starts the first load. Every response, success or error, sets isFirst, so onResume reloads only
 * once the first request has answered, and onDestroy clears that gate again. A non-empty reply
 * replaces the adapter's list and may raise a static flag on InformationHandOverActivity, and
 * tapping a row opens the approval screen for that item.
 */
package com.bradedex.cjcy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradedex.cjcy.activity.InformationHandOverActivity;
import com.bradedex.cjcy.activity.InformationHandOverApprovalActivity;
import com.bradedex.cjcy.adapter.InformationHandOverAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.bean.DocumentTransferDocumentInfoVoBean;
import com.bradedex.cjcy.bean.InformationHandOverBean;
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

import www.bradedex.com.library.utils.CommonlyUtils;

public class InformationFragment extends BaseFragment implements AFinalRecyclerViewAdapter.OnItemClickListener<DocumentTransferDocumentInfoVoBean> {


    @BindView(R.id.rlv_advan)
    RecyclerView rlvAdvan;
    Unbinder unbinder;
    private InformationHandOverBean mCheckBean;
    private InformationHandOverAdapter mInformaitonAdapter;
    private String mStagId = "";
    private String mProjectName = "";
    private String mStageNo = "";
    /**
     * False until a response has arrived. While it is false, onResume does not start a second
     * request alongside one that is still outstanding.
     */
    private boolean isFirst = false;

    /**
     * The bundle keys used here must match the ones read in initializationLayout, because a
     * missing key is read back as null.
     */
    public static InformationFragment newInstance(String stageId,String projectName,String stageNo) {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", stageId);
        bundle.putString("stageNo", stageNo);
        bundle.putString("projectName", projectName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        mStagId = getArguments().getString("id");
        mProjectName = getArguments().getString("projectName");
        mStageNo = getArguments().getString("stageNo");
    }

    @Override
    protected void initializationData() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rlvAdvan.setLayoutManager(manager);
        mInformaitonAdapter = new InformationHandOverAdapter(mActivity);
        rlvAdvan.setAdapter(mInformaitonAdapter);
        // The fragment itself receives row taps through onItemClick and onItemLongClick.
        mInformaitonAdapter.setOnItemClickListener(this);
        // Null means there is no pull-to-refresh layout to finish when the reply comes back.
        getInformationData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen once a first response has been seen, so changes
        // made on the approval screen show up.
        if (isFirst) {
            getInformationData(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the gate, so onResume will not reload until another response sets it.
        isFirst = false;
    }

    /**
     * mRefresh is the pull-to-refresh layout to stop when the request ends, or null. A blocking
     * dialog is shown before sending and dismissed in both callbacks. The user ticket is sent as
     * the userId header and the stage id as a form parameter, and NO_CACHE makes every call go to
     * the network.
     */
    public void getInformationData(final SmartRefreshLayout mRefresh) {
        CommonUtil.showDialog(mActivity);
        // A null mStagId is sent as the text "null", because of the concatenation with an empty
        // string below.
        OkGo.<String>post(NetUrlUtils.HOME_DATA_REMOVE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")//添加请求头参数
                .params("stageId", mStagId + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response res) {
                        // Any exception thrown in this block, parsing included, is caught,
                        // logged and reported with a toast, and the adapter keeps its previous list.
                        try {
                            isFirst = true;
                            // Dismissed before parsing, so the dialog closes even when the steps
                            // below throw.
                            CommonUtil.dimissDialog();
                            if (mRefresh != null) {
                                mRefresh.finishRefresh();
                            }
                            LogUtils.e("TAG", "HOME_COMMENT_DATA=" + response);
                            mCheckBean = GsonUtils.parseFromJson(response, InformationHandOverBean.class);
                            // A missing or empty result leaves the current list on screen instead
                            // of clearing it.
                            if (mCheckBean != null && mCheckBean.getData() != null && mCheckBean.getData().getResultData().size() > 0) {
                                List<DocumentTransferDocumentInfoVoBean> bean = mCheckBean.getData().getResultData();
                                mInformaitonAdapter.refreshList(bean);
                                // Only the first item's approve status is compared. A match sets
                                // the shared static flag to true, and nothing in this class sets
                                // it back to false.
                                if ("3".equals(bean.get(0).getApproveStatus())) {
                                    InformationHandOverActivity.isInfromationPass = true;
                                }
                            }

                        } catch (Exception ex) {
                            LogUtils.e("TAG", "HOME_DATA_REMOVE parse failed: " + ex);
                            if (mActivity != null) {
                                Toast.makeText(mActivity, "数据解析失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    //请求异常回调
                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                        }
                        // Also set on failure, so after a failed first load the next onResume
                        // tries again.
                        isFirst = true;
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_advan_comment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so that onDestroyView can null out the bound RecyclerView field.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onItemClick(View view, int viewType, DocumentTransferDocumentInfoVoBean itemData) {
        // Passes the whole item, its transfer id, and true as the last argument.
        InformationHandOverApprovalActivity.toActivityTwo(mActivity, itemData, itemData.getTransferId(), true);
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int viewType, DocumentTransferDocumentInfoVoBean itemData) {

    }
}
