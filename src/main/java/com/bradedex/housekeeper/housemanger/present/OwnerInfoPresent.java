/*
 * Loads building-level owner info and arrears lists for the OwnerInfoView from the housing API.
 * Each method passes the caller's map unchanged, together with an empty string as the second
 * argument, and shows loading. On success it hands only getData().getBuildList() to the view. On
 * failure it toasts the server message and then hides loading.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.OwnerInfoView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class OwnerInfoPresent extends BasePresenter<OwnerInfoView> {

    /**
     * The context is kept for the presenter's lifetime. userInfo is read from it once, in the
     * constructor, and never refreshed.
     */
    private Context mContext;
    UserInfo userInfo;

    public OwnerInfoPresent(Context mContext) {
        this.mContext = mContext;
        userInfo = CommonlyUtils.getUserInfo(mContext);
    }



    /**
     * 获取业主信息（楼栋）列表
     */
    public void getCheckList(SortedMap<String, String> buildListMap) {
        // Unlike getChargeList, this sends the request even when no view is attached. Only the
        // loading call is skipped.
        if (mView != null) {
            mView.showLoading();
        }
        HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getBuildingList(buildListMap, ""), new ApiCallback<HousingResult<BuildingListBean>>() {
            @Override
            public void onSuccess(HousingResult<BuildingListBean> model) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only the building list inside the payload reaches the view, not the wrapper
                    // result.
                    mView.onOwnerInfoList(model.getData().getBuildList());
                }
            }

            @Override
            public void onFailure(HousingResult model) {
                // The toast is shown through ToastUtils whether or not a view is still attached,
                // so a failure is visible even after the view is gone.
                ToastUtils.showShort(model.getErrmsg());
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * 获取欠费列表
     */
    public void getChargeList(SortedMap<String, String> buildListMap) {
        // With no view attached, getChargeList sends nothing, whereas getCheckList still sends its
        // request.
        if (mView != null) {
            if (mView != null) {
                mView.showLoading();
            }
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getChargeList(buildListMap, ""), new ApiCallback<HousingResult<ArrearsListBean>>() {
                @Override
                public void onSuccess(HousingResult<ArrearsListBean> model) {
                    if (mView != null) {
                        mView.hideLoading();
                        // The arrears payload is unwrapped the same way, through getBuildList, and
                        // passed to onArrearsListBeanList.
                        mView.onArrearsListBeanList(model.getData().getBuildList());
                    }
                }

                @Override
                public void onFailure(HousingResult model) {
                    // As in getCheckList, the toast comes before the view check and uses the
                    // server's errmsg as given.
                    ToastUtils.showShort(model.getErrmsg());
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            });
        }
    }
}
