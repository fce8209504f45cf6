/*
 * Fetches an SMS record's details and submits an audit for it through the older SMS service. Each
 * method signs the caller's map, shows loading and subscribes the request, but only when a view is
 * attached at call time; otherwise it does nothing. Success and failure hide the loading
 * themselves, while onCompleted only forwards to the view.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SmsAuditView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SmsAuditPresent extends BasePresenter<SmsAuditView> {

    public void getSmsDetails(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // The sign is made from the map as passed, so the map must already hold every
            // parameter the request carries.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getSmsInfo(map, SignHousing.createSign(map)), new SmsCallback<HousingResult<SmsModel>>() {
                @Override
                public void onSuccess(HousingResult<SmsModel> smsModelHousingResult) {
                    mView.onSmsDetailsBean(smsModelHousingResult.getData());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult model) {
                    // Errors appear as a toast through the application context and are not
                    // reported to the view.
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

    public void auditSms(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().auditSms(map, SignHousing.createSign(map)), new SmsCallback<HousingResult>() {
                @Override
                public void onSuccess(HousingResult smsModelHousingResult) {
                    // The view only learns whether the audit passed: true here, and false in
                    // onFailure after the toast.
                    mView.onAuditSms(true);
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult model) {
                    ToastUtils.showShort(model.getErrmsg());
                    mView.onAuditSms(false);
                    mView.hideLoading();
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }
}
