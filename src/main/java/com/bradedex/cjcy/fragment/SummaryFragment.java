/*
 * Shows one stage's handover meeting records, loaded by a single POST request keyed by the stage
 * id. newInstance stores the stage id, project name and stage number as arguments, and
 * initializationLayout copies them into fields. initializationData sets up the adapter and starts
 * the first load. Every response sets isFirst, which lets onResume reload on later returns, and
 * onDestroy clears it. A non-empty reply replaces the list and may raise a static flag on
 * InformationHandOverActivity, and tapping a row opens ApprovalDetailActivity with that record and
 * the stored stage details.
 */
package com.bradedex.cjcy.fragment;

import android.content.Intent;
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

import com.bradedex.cjcy.activity.ApprovalDetailActivity;
import com.bradedex.cjcy.activity.InformationHandOverActivity;
import com.bradedex.cjcy.adapter.SummaryHandOverAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.bean.DocumentTransferMeetingInfoVoBean;
import com.bradedex.cjcy.bean.SummaryHandOverBean;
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

public class SummaryFragment extends BaseFragment implements AFinalRecyclerViewAdapter.OnItemClickListener<DocumentTransferMeetingInfoVoBean> {


    @BindView(R.id.rlv_advan)
    RecyclerView rlvAdvan;
    Unbinder unbinder;
    private SummaryHandOverBean mCheckBean;
    private SummaryHandOverAdapter mSummaryAdapter;
    private String mStagId = "";
    private String mProjectName = "";
    private String mStageNo = "";
    /**
     * Stays false until a response arrives, so onResume cannot start a second request while the
     * first is still outstanding.
     */
    private boolean isFirst = false;

    /**
     * These keys must match those read in initializationLayout. The stage number and project name
     * are passed on again when a row is tapped.
     */
    public static SummaryFragment newInstance(String stageId,String projectName,String stageNo) {
        SummaryFragment fragment = new SummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", stageId);
        bundle.putString("projectName", projectName);
        bundle.putString("stageNo", stageNo);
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
        mSummaryAdapter = new SummaryHandOverAdapter(mActivity);
        rlvAdvan.setAdapter(mSummaryAdapter);
        mSummaryAdapter.setOnItemClickListener(this);
        // Null because this first load has no pull-to-refresh layout to finish.
        getSummaryData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list each time the fragment resumes after the first response, for example
        // on returning from the detail screen.
        if (isFirst) {
            getSummaryData(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the gate so no reload happens until a new response arrives.
        isFirst = false;
    }

    /**
     * mRefresh may be null, and when present it is finished in both callbacks. The dialog is shown
     * here and dismissed whichever way the request ends. The ticket is sent as the userId header
     * and the stage id as a form parameter, and a null id is sent as the text "null". NO_CACHE
     * forces a network fetch each time.
     */
    public void getSummaryData(final SmartRefreshLayout mRefresh) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_DATA_SUMMARY)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")//添加请求头参数
                .params("stageId", mStagId + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response res) {
                        // Any exception in this block is caught, logged and reported with a toast,
                        // and a bad reply leaves the earlier list on screen.
                        try {
                            LogUtils.e("TAG", "HOME_COMMENT_DATA=" + response);
                            // Dismissed before parsing, so the dialog is gone even if parsing
                            // throws.
                            CommonUtil.dimissDialog();
                            isFirst = true;
                            if (mRefresh != null) {
                                mRefresh.finishRefresh();
                            }
                            mCheckBean = GsonUtils.parseFromJson(response, SummaryHandOverBean.class);
                            // An empty or missing result does not clear the adapter, and the old
                            // rows stay.
                            if (mCheckBean != null && mCheckBean.getData() != null && mCheckBean.getData().getResultData().size() > 0) {
                                List<DocumentTransferMeetingInfoVoBean> bean = mCheckBean.getData().getResultData();
                                mSummaryAdapter.refreshList(bean);
                                // Only the first record's approve status is checked. A match sets
                                // the shared static flag to true, and it is never reset here.
                                if ("3".equals(bean.get(0).getApproveStatus())) {
                                    InformationHandOverActivity.isHandOverPass = true;
                                }
                            }

                        } catch (Exception ex) {
                            LogUtils.e("TAG", "HOME_COMMENT_DATA parse failed: " + ex);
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
                        // Set on error as well, so a failed first load is retried on the next
                        // resume.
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
        // Stored so that onDestroyView can release the RecyclerView binding.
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
    public void onItemClick(View view, int viewType, DocumentTransferMeetingInfoVoBean itemData) {
        // Opens the detail screen with fixed extras: isHanding is true, and nodeId and type are
        // both 5. The stage number and project name come from the arguments.
        Intent intent = new Intent(mActivity, ApprovalDetailActivity.class);
        intent.putExtra("isHanding",true);
        intent.putExtra("nodeId",5);
        intent.putExtra("type",5);
        intent.putExtra("stageNo",mStageNo);
        intent.putExtra("projectName",mProjectName);
        Bundle bundle = new Bundle();
        // putSerializable requires the record type to be Serializable, and the record is stored
        // under the key "model".
        bundle.putSerializable("model", itemData);
        intent.putExtras(bundle);
        // The title is the same fixed string for every row.
        intent.putExtra("title", "资料移交及用印-会议审批");
        mActivity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int viewType, DocumentTransferMeetingInfoVoBean itemData) {

    }
}
