/*
 * Lists the document records for one stage and opens an approval detail screen for a tapped row.
 * initializationData builds the RecyclerView and adapter and sends the first request.
 * getBargainHouseData posts the stage id with the user ticket header, fills the adapter and may
 * raise the information flag on BargainHouseActivity. isFirst lets onResume reload once any reply
 * has arrived. The tapped record travels to the detail screen as a Serializable extra, together
 * with fixed routing values.
 */
package com.bradedex.cjcy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bradedex.cjcy.activity.BargainHouseActivity;
import com.bradedex.cjcy.activity.EnterCheckApprovalDetailActivity;
import com.bradedex.cjcy.adapter.BargainHouseInformationAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.bean.BargainHouseInformationBean;
import com.bradedex.cjcy.bean.HouseTransferCommentDocumentInfoVoBean;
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

public class BargainHouseInfromationFragment extends BaseFragment implements AFinalRecyclerViewAdapter.OnItemClickListener<HouseTransferCommentDocumentInfoVoBean> {

    @BindView(R.id.rlv_advan)
    RecyclerView rlvAdvan;
    /**
     * Read from the "id" argument and sent as the stageId parameter.
     */
    private String mStagId = "";
    /**
     * Only forwarded to the detail screen.
     */
    private String mProjectName = "";
    private BargainHouseInformationAdapter mBargainHouseAdapter;
    /**
     * Stays false until any reply arrives, so onResume sends no duplicate request during the first
     * load; onDestroy resets it.
     */
    private boolean isFirst = false;

    /**
     * Stores the stage id and project name as arguments so initializationLayout can read them
     * back, also after the fragment is recreated.
     */
    public static BargainHouseInfromationFragment newInstance(String id, String projectName) {
        BargainHouseInfromationFragment houseInfromationFragment = new BargainHouseInfromationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("projectName", projectName);
        houseInfromationFragment.setArguments(bundle);
        return houseInfromationFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_advan_comment;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        mStagId = getArguments().getString("id");
        mProjectName = getArguments().getString("projectName");
    }

    @Override
    protected void initializationData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rlvAdvan.setLayoutManager(linearLayoutManager);
        mBargainHouseAdapter = new BargainHouseInformationAdapter(mActivity);
        rlvAdvan.setAdapter(mBargainHouseAdapter);
        mBargainHouseAdapter.setOnItemClickListener(this);
        // Passing null skips finishRefresh in both callbacks.
        getBargainHouseData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst)
            getBargainHouseData(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, onResume does not reload until a new reply sets the flag again.
        isFirst = false;
    }

    /**
     * The refresh layout is optional; when one is given, its indicator is stopped on both success
     * and error.
     */
    public void getBargainHouseData(SmartRefreshLayout stfRefresh) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_HAND_DATA)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("stageId", mStagId + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            // Set before parsing, so even a reply that fails to parse enables
                            // reloads on resume.
                            isFirst = true;
                            if (stfRefresh != null) stfRefresh.finishRefresh();
                            LogUtils.e("TAG", "HOME_HAND_DATA=" + s);
                            // A parsing or getter failure ends in the catch below, which logs it,
                            // so a bad reply leaves the current rows.
                            BargainHouseInformationBean informationBean = GsonUtils.parseFromJson(s, BargainHouseInformationBean.class);
                            if (null != informationBean) {
                                if (null != informationBean.getData()) {
                                    // An empty list clears the old rows.
                                    if (informationBean.getData().getResultData().size() > 0) {
                                        List<HouseTransferCommentDocumentInfoVoBean> beanList = informationBean.getData().getResultData();
                                        mBargainHouseAdapter.refreshList(beanList);
                                        // Only the first row decides the static flag. Status "3"
                                        // sets it to true, and this fragment never clears it.
                                        if ("3".equals(beanList.get(0).getApproveStatus()))
                                            BargainHouseActivity.isBargainInfromationPass = true;
                                    } else {
                                        mBargainHouseAdapter.refreshList(informationBean.getData().getResultData());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e("TAG", "HOME_HAND_DATA parse failed: " + e);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        if (stfRefresh != null) stfRefresh.finishRefresh();
                        isFirst = true;
                    }


                });
    }

    @Override
    public void onItemClick(View view, int position, HouseTransferCommentDocumentInfoVoBean model) {
        Intent intent = new Intent(mActivity, EnterCheckApprovalDetailActivity.class);
        Bundle bundle = new Bundle();
        // The record goes into a separate Bundle that putExtras later merges into the intent, so
        // it must stay Serializable.
        bundle.putSerializable("model", model);
        intent.putExtra(EnterCheckApprovalDetailActivity.ACTIVITY_TYPE, 4);
        // The transfer id is sent as a String by concatenating it with an empty string.
        intent.putExtra("id", "" + model.getTransferId());
        intent.putExtra("projectName", mProjectName);
        // The fixed values 3 for nodeId, 4 for the activity type and true for isHanding are put
        // under these keys for the detail screen.
        intent.putExtra("nodeId", 3);
        intent.putExtra("isHanding", true);
        intent.putExtra("title", "交房点评-资料审批");
        intent.putExtras(bundle);
        mActivity.startActivity(intent);


    }

    @Override
    public void onItemLongClick(View view, int position, HouseTransferCommentDocumentInfoVoBean model) {

    }
}
