/*
 * Loads the houses in arrears under a building through getFindArrearsByBuilding and delivers them
 * to LackDetailView through one of two view callbacks. getCheckList and fetchArrears send the same
 * request with the same param. They differ only in whether the list goes to onLackDetailList or
 * bindArrears, so the caller picks the method by what the view should do with it. Both guard every
 * view use against a missing view and toast the server error on failure.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.LackHousingBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.LackDetailView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class LackDetailPresent extends BasePresenter<LackDetailView> {
    //获取楼栋下欠费房屋列表
    public void getCheckList(SortedMap<String, String> param) {
        // The request goes out even when no view is attached; only the UI calls are skipped.
        if (mView != null) {
            mView.showLoading();
        }

        // An empty string is passed as the second argument instead of a signature of param.
        HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getFindArrearsByBuilding(param,""),
                new ApiCallback<HousingResult<LackHousingBean>>() {
                    @Override
                    public void onSuccess(HousingResult<LackHousingBean> model) {
                        if (mView != null) {
                            mView.hideLoading();
                            // houseArrearsList from the response data goes to onLackDetailList.
                            mView.onLackDetailList(model.getData().getHouseArrearsList());
                        }
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        // The toast is shown whether or not a view is attached.
                        ToastUtils.showShort(model.getErrmsg());
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    //获取楼栋下欠费房屋列表并绑定到视图
    public void fetchArrears(SortedMap<String, String> param) {
        if (mView != null) {
            mView.showLoading();
        }

        // Same request as getCheckList; only the view method that receives the list differs.
        HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getFindArrearsByBuilding(param,""),
                new ApiCallback<HousingResult<LackHousingBean>>() {
                    @Override
                    public void onSuccess(HousingResult<LackHousingBean> model) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.bindArrears(model.getData().getHouseArrearsList());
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
