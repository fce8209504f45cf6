/*
 * Fetches one SMS record's details and submits an audit decision through the newer SMS service.
 * Both methods first give the caller's map to getCommonSmsParam, then sign the map, show loading
 * and subscribe a request whose callbacks report back to the view. Loading is hidden in
 * onCompleted, not in the success or failure callbacks.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordItemNewModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsManagementNewPresent;
import com.bradedex.housekeeper.housemanger.view.SmsAuditNewView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SmsAuditNewPresent extends BasePresenter<SmsAuditNewView> {

    public void getSmsDetails(SortedMap<String, String> map, Context context) {
        // This must run before createSign below. The sign is computed from map while the request
        // is being built, so whatever getCommonSmsParam puts into the map is covered by the sign.
        SmsManagementNewPresent.getCommonSmsParam(map, context);
        if (mView != null) {
            mView.showLoading();
        }
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getSmsInfoNew(map, SignHousing.createSign(map)), new SmsCallbackNew<HousingResult<SmsRecordItemNewModel>>() {
            @Override
            public void onSuccess(HousingResult<SmsRecordItemNewModel> smsModelHousingResult) {
                if (mView != null) {
                    mView.onSmsDetailsBean(smsModelHousingResult.getData());
                }
            }

            @Override
            public void onFailure(HousingResult model) {
                // A failed detail fetch is only shown as a toast; the view gets no error callback.
                ToastUtils.showShort(model.getErrmsg());
            }

            @Override
            public void onCompleted() {
                // Every use of mView is guarded because the callbacks run after the method has
                // returned.
                if (mView != null) {
                    mView.onCompleted();
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    public void auditSms(SortedMap<String, String> map, Context context) {
        SmsManagementNewPresent.getCommonSmsParam(map, context);
        if (mView != null) {
            mView.showLoading();
        }
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().auditSmsNew(map, SignHousing.createSign(map)), new SmsCallbackNew<HousingResult>() {
            @Override
            public void onSuccess(HousingResult smsModelHousingResult) {
                if (mView != null) {
                    // The audit outcome reaches the view as a boolean: true here, and false in
                    // onFailure after the error toast.
                    mView.onAuditSms(true);
                }
            }

            @Override
            public void onFailure(HousingResult model) {
                ToastUtils.showShort(model.getErrmsg());
                if (mView != null) {
                    mView.onAuditSms(false);
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.onCompleted();
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

}
