/*
 * Checks an order's status for the receiving-QR-code screen and passes the whole SuccessBean to
 * the attached ReceivingQRCodeView.
 */
package com.bradedex.housekeeper.storage.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.storage.bean.SuccessBean;
import com.bradedex.housekeeper.storage.contract.ReceivingQRCodeView;
import com.bradedex.housekeeper.storage.net.HttpMethods;
import com.bradedex.housekeeper.storage.net.progress.JJSNProgressSubscriber;
import com.bradedex.housekeeper.storage.net.progress.SubscriberOnNextListener;

public class ReceivingQRCodePresenter extends BasePresenter<ReceivingQRCodeView> {


    private Activity context;

    public ReceivingQRCodePresenter(Activity context) {
        this.context = context;
    }

    public void getData(String serviceOrderId) {
        // No loading indicator is shown here, and a success leaves any existing indicator
        // untouched; only the error path calls hideLoading.
        if (null != mView) {
            SubscriberOnNextListener mListener = new SubscriberOnNextListener<SuccessBean>() {
                @Override
                public void onNext(SuccessBean bean) {
                    if (null != mView) {
                        mView.getDataNext(bean);
                    }
                }

                @Override
                public void onError(String code, String message) {
                    // The error code and message are dropped, so the view learns of a failure only
                    // through hideLoading.
                    if (null != mView) {
                        mView.hideLoading();
                    }
                }
            };
            HttpMethods.getInstance().check(new JJSNProgressSubscriber(mListener, context), serviceOrderId);
        }
    }
}
