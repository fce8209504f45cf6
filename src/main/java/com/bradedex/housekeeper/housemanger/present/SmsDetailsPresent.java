/*
 * Drives the SMS detail screen: loading a record's details, changing its status, reading a limit
 * value and reading the list from getWhiteList, all through the older SMS service. Each call runs
 * only when a view is attached at the moment it is made. The detail and status calls sign the map
 * and manage the loading indicator. The limit and list calls send the map without a sign and show
 * no loading. All four forward onCompleted to the view.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SmsDetailsView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SmsDetailsPresent extends BasePresenter<SmsDetailsView> {

    public void getSmsDetails(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // This follows the same flow as the detail fetch in SmsAuditPresent: the data goes to
            // onSmsDetailsBean, and loading is hidden on either outcome.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getSmsInfo(map, SignHousing.createSign(map)), new SmsCallback<HousingResult<SmsModel>>() {
                @Override
                public void onSuccess(HousingResult<SmsModel> smsModelHousingResult) {
                    mView.onSmsDetailsBean(smsModelHousingResult.getData());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult model) {
                    ToastUtils.showShort(model.getErrmsg());
                    mView.hideLoading();
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }


    public void setSmsStatus(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // The result of the status change reaches onSmsSet as a boolean: true on success,
            // false after the error toast on failure.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().setSmsStatus(map, SignHousing.createSign(map)), new SmsCallback<HousingResult>() {
                @Override
                public void onSuccess(HousingResult smsModelHousingResult) {
                    mView.onSmsSet(true);
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult model) {
                    ToastUtils.showShort(model.getErrmsg());
                    mView.onSmsSet(false);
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
            // No sign argument is passed here and no loading is shown. The Integer from the
            // response goes to onLimit as it is.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getLimit(map), new SmsCallback<HousingResult<Integer>>() {
                @Override
                public void onSuccess(HousingResult<Integer> smsModelHousingResult) {
                    mView.onLimit(smsModelHousingResult.getData());
                }

                @Override
                public void onFailure(HousingResult model) {
                    // A failed limit read only shows a toast; onLimit is not called.
                    ToastUtil.toast(Utils.getApp(), model.getErrmsg());
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }


    public void getMessageWhite(SortedMap<String, String> map) {
        if (mView != null) {
            // This call is also unsigned and shows no loading. The list of MessageWhiteBean is
            // handed to ongetWhiteList unchanged, and a failure only produces a toast.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getWhiteList(map), new SmsCallback<HousingResult<List<MessageWhiteBean>>>() {
                @Override
                public void onSuccess(HousingResult<List<MessageWhiteBean>> model) {
                    mView.ongetWhiteList(model.getData());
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
