/*
 * Fetches the list of SMS messages waiting for audit from the SMS service and reports the outcome
 * to an AuditedNewView. The map is first filled with common SMS parameters, then signed, then
 * sent. On success the model goes to the view. On failure a toast is shown and onError is called.
 * onCompleted is forwarded when the stream finishes.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsManagementNewPresent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.AuditedNewView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class AuditedNewPresent extends BasePresenter<AuditedNewView> {
    //    获取短信审核的列表
    public void getSmsNoAuditList(SortedMap<String, String> map, Context context) {
        // This must run before createSign below, so any entries it adds to map are both sent and
        // covered by the signature.
        SmsManagementNewPresent.getCommonSmsParam(map, context);

        if (mView != null) {
            mView.showLoading();
        }
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getAuditSmsListNew(map, SignHousing.createSign(map)), new SmsCallbackNew<HousingResult<SmsRecordNewModel>>() {
            @Override
            public void onSuccess(HousingResult<SmsRecordNewModel> data) {

                if (mView != null) {
                    mView.onSmsRecordBean(data.getData());
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                // The toast uses the application context rather than the view, so it still appears
                // after the view has gone. A null or empty errmsg falls back to the fixed
                // request-failed text.
                ToastUtil.toast(Utils.getApp(), TextUtils.isEmpty(result.getErrmsg()) ? "请求失败" : result.getErrmsg());
                if (mView != null) {
                    mView.onError();
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.onCompleted();
                }
            }
        });
    }
}
