/*
 * Fetches the SMS audit list through the SMS client and hands it to an AuditedView. The signature
 * is made by SignHousing.createSign from the same map that is sent. Success delivers the data and
 * hides loading, failure shows the server message as a toast, hides loading and calls onError, and
 * onCompleted is passed on to the view.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.AuditedModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.view.AuditedView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class AuditedPresent extends BasePresenter<AuditedView> {
    //    获取短信审核的列表
    public void getSmsAuditList(SortedMap<String, String> map) {
        // Nothing is requested while no view is attached, so a call made before attach is dropped
        // and loading is never shown.
        if (mView != null) {
            mView.showLoading();
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getSmsAuditList(map, SignHousing.createSign(map)), new SmsCallback<HousingResult<AuditedModel>>() {
                @Override
                public void onSuccess(HousingResult<AuditedModel> data) {
                    mView.onSmsRecordBean(data.getData());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult result) {
                    ToastUtils.showShort(result.getErrmsg());
                    mView.hideLoading();
                    mView.onError();
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }
}
