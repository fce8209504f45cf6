/*
 * Fetches the service categories, hands the resulting data to the attached OrderView and hides the
 * loading indicator when the request ends.
 */
package com.bradedex.housekeeper.storage.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.storage.bean.ServiceCateBean;
import com.bradedex.housekeeper.storage.contract.OrderView;
import com.bradedex.housekeeper.storage.net.HttpMethods;
import com.bradedex.housekeeper.storage.net.progress.JJSNProgressSubscriber;
import com.bradedex.housekeeper.storage.net.progress.SubscriberOnNextListener;

public class OrderPresenter extends BasePresenter<OrderView> {


    private Activity context;

    public OrderPresenter(Activity context) {
        this.context = context;
    }

    public void getServiceCate( ) {
        // Unlike the other calls here, this one does not check mView, so it must be called only
        // while a view is attached.
        mView.showLoading();
        SubscriberOnNextListener mListener = new SubscriberOnNextListener<ServiceCateBean>() {
            @Override
            public void onNext(ServiceCateBean serviceCateBean) {
                if (null != mView) {
                    mView.getServiceCateNext(serviceCateBean.getResultData());
                    mView.hideLoading();
                }

            }


            @Override
            public void onError(String code, String message) {
                // A failure only hides the loading indicator, and the view is not told that an
                // error occurred.
                if (null != mView) {
                    mView.hideLoading();
                }
            }
        };
        HttpMethods.getInstance().getCate(new JJSNProgressSubscriber(mListener, context));
    }

}
