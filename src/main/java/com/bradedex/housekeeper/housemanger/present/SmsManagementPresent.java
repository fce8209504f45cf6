/*
 * Loads the SMS management data and a limit value for the SMS management screen through the older
 * SMS service. Both calls are made only when a view is attached, and both forward onCompleted to
 * it. getSmsType signs the map and manages loading, while getLimit sends the map unsigned and
 * shows no loading.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SmsManagementView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SmsManagementPresent extends BasePresenter<SmsManagementView> {

    public void getSmsType(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // The model goes to onSmsManagementBean, and loading is hidden on success as well as
            // on failure.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getSmsType(map, SignHousing.createSign(map)), new SmsCallback<HousingResult<SmsManagementModel>>() {
                @Override
                public void onSuccess(HousingResult<SmsManagementModel> smsManagementModelHousingResult) {
                    mView.onSmsManagementBean(smsManagementModelHousingResult.getData());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult model) {
                    // Errors are shown through ToastUtil with the application context instead of
                    // reaching the view.
                    ToastUtil.toast(Utils.getApp(), model.getErrmsg());
                    mView.hideLoading();
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }

    public void getLimit(SortedMap<String, String> map) {
        if (mView != null) {
            // This mirrors getLimit in SmsDetailsPresent: the Integer goes to onLimit, and a
            // failure only produces a toast.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getLimit(map), new SmsCallback<HousingResult<Integer>>() {
                @Override
                public void onSuccess(HousingResult<Integer> smsModelHousingResult) {
                    mView.onLimit(smsModelHousingResult.getData());
                }

                @Override
                public void onFailure(HousingResult model) {
                    ToastUtils.showShort(model.getErrmsg());
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }
}
