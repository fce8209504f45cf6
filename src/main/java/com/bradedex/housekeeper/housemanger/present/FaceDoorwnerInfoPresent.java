/*
 * Loads two lists for one screen through the shared HousingManagerBuild API client: a building
 * list via getCheckList and an arrears list via getChargeList. Each call shows the view's loading
 * indicator and subscribes the request. When the request completes, the callback hides the
 * indicator and either passes the response list to the view or toasts the server's error message.
 * The two methods share no state besides the view and can run independently.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.FaceDoorOwnerInfoView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class FaceDoorwnerInfoPresent extends BasePresenter<FaceDoorOwnerInfoView> {
    private Context mContext;
    UserInfo userInfo;

    /**
     * Keeps the context and reads the stored user info once at construction; both are kept for the
     * presenter's lifetime.
     */
    public FaceDoorwnerInfoPresent(Context context) {
        this.mContext = context;
        userInfo = CommonlyUtils.getUserInfo(mContext);

    }

    public void getCheckList(SortedMap<String, String> param) {
        // mView may be null, so the loading indicator is shown only when a view is attached, but
        // the request is sent either way.
        if (mView != null) {
            mView.showLoading();
        }
        // Sends param unchanged with an empty string as the second argument; the callback below
        // runs when the request completes.
        HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getBuildingList(param,""),
                new ApiCallback<HousingResult<BuildingListBean>>() {
                    @Override
                    public void onSuccess(HousingResult<BuildingListBean> model) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Passes buildList from the response data straight to the view, and
                            // only if a view is still attached when the response arrives.
                            mView.onOwnerInfoList(model.getData().getBuildList());
                        }

                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        // The toast comes before the null check, so it is shown even when no view
                        // is attached.
                        ToastUtils.showShort(model.getErrmsg());
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }


    public void getChargeList(SortedMap<String, String> param) {
        if (mView != null) {
            mView.showLoading();
        }
        // Same flow as getCheckList but calls getChargeList, whose ArrearsListBean data is handed
        // to onArrearsListBeanList through getBuildList.
        HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getChargeList(param,""),
                new ApiCallback<HousingResult<ArrearsListBean>>() {
                    @Override
                    public void onSuccess(HousingResult<ArrearsListBean> model) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onArrearsListBeanList(model.getData().getBuildList());
                        }

                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        ToastUtils.showShort(model.getErrmsg());
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

}
