/*
 * Drives the package-choice screen: getData loads the set-meal options for an order, and submit
 * sends a payment request. Each reports its result to the attached ChoosePackageView. Both methods
 * show loading, build a listener, wrap it in a JJSNProgressSubscriber and pass it to the
 * HttpMethods singleton. The callbacks check mView again because the view may be detached while
 * the request is in flight.
 */
package com.bradedex.housekeeper.storage.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.storage.bean.PayBean;
import com.bradedex.housekeeper.storage.bean.PayReq;
import com.bradedex.housekeeper.storage.bean.SetMealBean;
import com.bradedex.housekeeper.storage.contract.ChoosePackageView;
import com.bradedex.housekeeper.storage.net.HttpMethods;
import com.bradedex.housekeeper.storage.net.progress.JJSNProgressSubscriber;
import com.bradedex.housekeeper.storage.net.progress.SubscriberOnNextListener;

public class ChoosePackagePresenter extends BasePresenter<ChoosePackageView> {


    private Activity context;

    public ChoosePackagePresenter(Activity context) {
        this.context = context;
    }

    public void getData(String serviceOrderId) {
        // With no attached view, no loading is shown and no request is sent.
        if (null != mView) {
            mView.showLoading();
            SubscriberOnNextListener mListener = new SubscriberOnNextListener<SetMealBean>() {
                @Override
                public void onNext(SetMealBean setMealBean) {
                    if (null != mView) {
                        mView.getSetMealNext(setMealBean);
                        mView.hideLoading();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    if (null != mView) {
                        // A load failure reaches the view without its error message, whereas
                        // submit forwards the message.
                        mView.onError();
                        mView.hideLoading();
                    }
                }
            };
            // The Activity is handed to the subscriber so that network failures can show a toast.
            HttpMethods.getInstance().getSetMeal(new JJSNProgressSubscriber(mListener, context), serviceOrderId);
        }
    }

    public void submit(PayReq payReq) {
        if (null != mView) {
            mView.showLoading();
            SubscriberOnNextListener mListener = new SubscriberOnNextListener<PayBean>() {
                @Override
                public void onNext(PayBean payBean) {
                    if (null != mView) {
                        mView.submitNext(payBean);
                        mView.hideLoading();
                    }

                }

                @Override
                public void onError(String code, String message) {
                    if (null != mView) {
                        mView.hideLoading();
                        mView.onSubmitError(message);
                    }
                }
            };
            HttpMethods.getInstance().pay(new JJSNProgressSubscriber(mListener, context), payReq);
        }
    }
}
