/*
 * Loads the SMS record list for the record screen from the older SMS service. The single method
 * runs only when a view is attached: it signs the caller's map, shows loading and subscribes the
 * request. The result or an error toast follows, and loading is hidden either way.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SmsRecordView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SmsRecordPresent extends BasePresenter<SmsRecordView> {

    public void getSmsRecord(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getSmsList(map, SignHousing.createSign(map)), new SmsCallback<HousingResult<SmsRecordModel>>() {
                @Override
                public void onSuccess(HousingResult<SmsRecordModel> smsRecordModelHousingResult) {
                    // The whole SmsRecordModel goes to the view. onCompleted only forwards to the
                    // view and does not touch loading.
                    mView.onSmsRecordBean(smsRecordModelHousingResult.getData());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult model) {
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
}
