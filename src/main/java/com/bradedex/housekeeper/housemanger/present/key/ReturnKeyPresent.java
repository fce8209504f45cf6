/*
 * Checks whether a key-return QR code is valid. The caller's map is signed with SignHousing and
 * sent as getCheckQRCode through HousingManager, and the QRCodeUidBean result goes to
 * IReturnKeyView.onCheckQRCode. A view must be attached before calling, because mView is used
 * without a check.
 */
package com.bradedex.housekeeper.housemanger.present.key;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.QRCodeUidBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.key.IReturnKeyView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class ReturnKeyPresent extends BasePresenter<IReturnKeyView> {

    // 检查还钥匙二维码的有效性
    public void getCheckQRCode(SortedMap<String, String> requestBodyMap){
        mView.showLoading();
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getCheckQRCode(requestBodyMap, SignHousing.createSign(requestBodyMap)), new ApiCallback<HousingResult<QRCodeUidBean>>() {

            @Override
            public void onSuccess(HousingResult<QRCodeUidBean> model) {
                mView.hideLoading();
                mView.onCheckQRCode(model.getData());
            }

            @Override
            public void onFailure(HousingResult model) {
                mView.hideLoading();
                // On failure the view sees only hideLoading and a toast, since there is no failure
                // callback for it to handle.
                ToastUtils.showShort(model.getErrmsg());
            }
        });
    }
}
