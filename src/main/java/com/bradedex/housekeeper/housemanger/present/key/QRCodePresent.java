/*
 * Handles lending and returning keys by staff. Both methods sign the caller's map with
 * SignHousing, send it through HousingManager, and report to the same IQRCodeView callbacks, so a
 * callback alone does not tell which action finished. The QRCodeUidBean payload is never read, and
 * success only triggers onSuccess. Failures show the message as a toast and also pass errcode and
 * errmsg to onFail, so the view can react by code. Both methods use mView without a null check, so
 * a view must be attached.
 */
package com.bradedex.housekeeper.housemanger.present.key;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.QRCodeUidBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.key.IQRCodeView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class QRCodePresent extends BasePresenter<IQRCodeView> {

    // 工作人员借钥匙
    public void getStaffLendKey(SortedMap<String, String> requestBodyMap){
        mView.showLoading();
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getStaffLendKey(requestBodyMap, SignHousing.createSign(requestBodyMap)), new ApiCallback<HousingResult<QRCodeUidBean>>() {

            @Override
            public void onSuccess(HousingResult<QRCodeUidBean> model) {
                mView.hideLoading();
                mView.onSuccess();
            }
            @Override
            public void onFailure(HousingResult model) {
                ToastUtils.showShort(model.getErrmsg());
                mView.hideLoading();
                // Besides the toast above, the view receives the raw errcode together with the
                // message.
                mView.onFail(model.getErrcode(), model.getErrmsg());
            }
        });
    }

    // 工作人员还钥匙
    public void getStaffRepayKey(SortedMap<String, String> requestBodyMap){
        mView.showLoading();
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getStaffRepayKey(requestBodyMap, SignHousing.createSign(requestBodyMap)), new ApiCallback<HousingResult<QRCodeUidBean>>() {

            @Override
            public void onSuccess(HousingResult<QRCodeUidBean> model) {
                mView.hideLoading();
                mView.onSuccess();
            }

            @Override
            public void onFailure(HousingResult model) {
                mView.hideLoading();
                ToastUtils.showShort(model.getErrmsg());
                mView.onFail(model.getErrcode(), model.getErrmsg());
            }
        });
    }
}
