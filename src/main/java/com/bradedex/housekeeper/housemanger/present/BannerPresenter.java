/*
 * Talks to the activities server for the home banner: whether activities are enabled, the list of
 * ads, and reporting a click on an ad. Each method builds its URL from
 * UrlConfig.getActivities_server() plus a fixed path, shows loading, and subscribes through
 * HousingManagerBuild. Every callback hides loading before it passes the result or the error to
 * the BannerView. The three calls are independent and can be made in any order.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.bradedex.housekeeper.housemanger.bean.AdResponse;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback2;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult2;
import com.bradedex.housekeeper.housemanger.view.BannerView;

import java.util.List;
import java.util.Map;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;

public class BannerPresenter extends BasePresenter<BannerView> {

    public void getActivitiesStatus() {
        if (mView != null) {
            mView.showLoading();
            // The server base is read on every call, so a changed configuration takes effect on
            // the next request.
            String url = UrlConfig.getActivities_server() + "sys/config/getActivitiesStatus";
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getActivitiesStatus(url), new ApiCallback2<HousingResult2<Boolean>>() {
                @Override
                public void onSuccess(HousingResult2<Boolean> data) {
                    // mView is checked again because the view may be detached while the request is
                    // in flight. The outer check only covered the moment the request started.
                    if (mView != null) {
                        mView.hideLoading();
                        mView.getActivitiesStatus(data.getData());
                    }
                }

                @Override
                public void onFailure(HousingResult2 data) {
                    if (mView != null) {
                        mView.hideLoading();
                        // The numeric code is turned into text for onError, so a code of 500
                        // arrives as "500". The message is passed on as the server sent it.
                        mView.onError(String.valueOf(data.getCode()), data.getMsg());
                    }
                }

            });
        }

    }

    public void getAdList(Map<String, String> params) {
        if (mView != null) {
            mView.showLoading();
            final String url = UrlConfig.getActivities_server() + "api/adv/home/list";
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getAdlList(url, params), new ApiCallback2<HousingResult2<List<AdResponse>>>() {
                @Override
                public void onSuccess(HousingResult2<List<AdResponse>> data) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.getAdList(data.getData());
                    }
                }

                @Override
                public void onFailure(HousingResult2 data) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.onError(String.valueOf(data.getCode()), data.getMsg());
                    }
                }

            });
        }
    }

    public void clickAdlItem(Map<String, String> param) {
        if (mView != null) {
            mView.showLoading();
            // Reports an ad click. The response carries no data (Void), so the view only learns of
            // success through clickAdItem.
            final String url = UrlConfig.getActivities_server() + "api/adv/clicks";
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().clickAdlItem(url, param), new ApiCallback2<HousingResult2<Void>>() {
                @Override
                public void onSuccess(HousingResult2<Void> data) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.clickAdItem();
                    }
                }

                @Override
                public void onFailure(HousingResult2 data) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.onError(String.valueOf(data.getCode()), data.getMsg());
                    }
                }

            });
        }
    }

}
