/*
 * Lists the hand-over records for one stage and opens the process screen for a tapped row.
 * initializationData sets up the RecyclerView and adapter, registers this fragment as the item
 * listener and sends the first request. getBargainHouseData posts the stage id with the user
 * ticket header, fills the adapter and may raise the hand-over flag on BargainHouseActivity.
 * isFirst is set once any reply arrives; it lets onResume reload the list, and onDestroy clears
 * it.
 */
package com.bradedex.cjcy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bradedex.cjcy.activity.BargainHouseActivity;
import com.bradedex.cjcy.activity.BargainHouseProcessActivity;
import com.bradedex.cjcy.adapter.BargainHouseHandOverAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.bean.BargainHouseHandOverBean;
import com.bradedex.cjcy.bean.HouseTransferCommentTransferInfoVoBean;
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

public class BargainHouseHandOverFragment extends BaseFragment implements AFinalRecyclerViewAdapter.OnItemClickListener<HouseTransferCommentTransferInfoVoBean> {

    @BindView(R.id.rlv_advan)
    RecyclerView rlvAdvan;

    /**
     * Read from the "id" argument and sent as the stageId parameter.
     */
    private String mStagId = "";
    /**
     * Passed unchanged to the process screen when a row is tapped.
     */
    private String mProjectName = "";
    private BargainHouseHandOverAdapter mBargainHouseAdapter;
    /**
     * Stays false until the first reply arrives, success or error. While the first load is
     * pending, onResume therefore sends no second request.
     */
    private boolean isFirst = false;

    /**
     * Stores both values as arguments so initializationLayout can read them back, also after the
     * fragment is recreated.
     */
    public static BargainHouseHandOverFragment newInstance(String id, String projectName) {
        BargainHouseHandOverFragment houseHandOverFragment = new BargainHouseHandOverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("projectName", projectName);
        houseHandOverFragment.setArguments(bundle);
        return houseHandOverFragment;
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
        mBargainHouseAdapter = new BargainHouseHandOverAdapter(mActivity);
        rlvAdvan.setAdapter(mBargainHouseAdapter);
        mBargainHouseAdapter.setOnItemClickListener(this);
        // There is no refresh layout here, so passing null skips the finishRefresh step.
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
        // Once cleared, a later onResume does not reload until a new reply sets the flag again.
        isFirst = false;
    }

    /**
     * Public, and takes an optional SmartRefreshLayout whose indicator is stopped on success; null
     * is allowed.
     */
    public void getBargainHouseData(SmartRefreshLayout stfRefresh) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_HAND_REMOVE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("stageId", mStagId + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.e("TAG", "HOME_HAND_DATA=" + s);
                            CommonUtil.dimissDialog();
                            if (stfRefresh != null) stfRefresh.finishRefresh();
                            isFirst = true;
                            // Any exception from parsing or from the nested getters ends in the
                            // catch below, which logs it and leaves the list unchanged.
                            BargainHouseHandOverBean handOverBean = GsonUtils.parseFromJson(s, BargainHouseHandOverBean.class);
                            if (null != handOverBean) {
                                if (null != handOverBean.getData()) {
                                    // An empty result list clears the previous rows.
                                    if (handOverBean.getData().getResultData().size() > 0) {
                                        List<HouseTransferCommentTransferInfoVoBean> beenList = handOverBean.getData().getResultData();
                                        mBargainHouseAdapter.refreshList(beenList);
                                        // Only the first row's approval status is checked. When it
                                        // equals "3", the static pass flag on BargainHouseActivity
                                        // is set, and nothing in this fragment sets it back to
                                        // false.
                                        if ("3".equals(beenList.get(0).getApproveStatus()))
                                            BargainHouseActivity.isBargainHandOverPass = true;
                                    } else {
                                        mBargainHouseAdapter.refreshList(handOverBean.getData().getResultData());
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
                        // Setting isFirst on error as well lets the next onResume retry the
                        // request.
                        isFirst = true;
                    }


                });
    }

    @Override
    public void onItemClick(View view, int position, HouseTransferCommentTransferInfoVoBean model) {
        // Opens the process screen with a fixed type of 4, the project name, the tapped record and
        // true; the row position is not used.
        BargainHouseProcessActivity.toActivity(mActivity, 4, mProjectName, model, true);
    }

    @Override
    public void onItemLongClick(View view, int position, HouseTransferCommentTransferInfoVoBean model) {

    }
}
