/*
 * Sends an edited housekeeper remark for a service order and tells the attached
 * HousekeeperRemarkView whether the server accepted it. The request goes through the HttpMethods
 * singleton, and a JJSNProgressSubscriber unwraps the response.
 */
package com.bradedex.housekeeper.storage.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.storage.bean.SuccessBean;
import com.bradedex.housekeeper.storage.contract.HousekeeperRemarkView;
import com.bradedex.housekeeper.storage.net.HttpMethods;
import com.bradedex.housekeeper.storage.net.progress.JJSNProgressSubscriber;
import com.bradedex.housekeeper.storage.net.progress.SubscriberOnNextListener;

public class HousekeeperRemarkPresenter extends BasePresenter<HousekeeperRemarkView> {


    private Activity context;

    public HousekeeperRemarkPresenter(Activity context) {
        this.context = context;
    }

    public void modifyRemark(String serviceOrderId, String serviceMajorRemark) {
        if (null != mView) {
            mView.showLoading();
            SubscriberOnNextListener mListener = new SubscriberOnNextListener<SuccessBean>() {
                @Override
                public void onNext(SuccessBean bean) {
                    if (null != mView) {
                        // Only the boolean from isResultData() is passed on, so the view decides
                        // how to react to a false result.
                        mView.modifyRemarkNext(bean.isResultData());
                        mView.hideLoading();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    if (null != mView) {
                        // The message is the first server error's text, or the fixed
                        // network-failure text when the failure was in transport.
                        mView.onError(message);
                        mView.hideLoading();
                    }
                }
            };
            HttpMethods.getInstance().modifyHouseKeeperRemark(new JJSNProgressSubscriber(mListener, context), serviceOrderId, serviceMajorRemark);
        }


    }
}
