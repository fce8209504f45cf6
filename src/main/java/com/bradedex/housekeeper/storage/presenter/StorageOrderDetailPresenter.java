/*
 * Loads an order's detail and passes its result data to the attached StorageOrderDetailView,
 * optionally showing a loading indicator first.
 */
package com.bradedex.housekeeper.storage.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.storage.bean.OrderDetailBean;
import com.bradedex.housekeeper.storage.contract.StorageOrderDetailView;
import com.bradedex.housekeeper.storage.net.HttpMethods;
import com.bradedex.housekeeper.storage.net.progress.JJSNProgressSubscriber;
import com.bradedex.housekeeper.storage.net.progress.SubscriberOnNextListener;

public class StorageOrderDetailPresenter extends BasePresenter<StorageOrderDetailView> {


    private Activity context;

    public StorageOrderDetailPresenter(Activity context) {
        this.context = context;
    }

    public void getOrderDetail(String orderId, boolean isShowLoading) {
        if (null != mView) {
            // isShowLoading controls only whether the indicator is shown. Both callbacks call
            // hideLoading regardless, so a silent refresh (false) still issues a hide.
            if (isShowLoading) {
                mView.showLoading();
            }
            SubscriberOnNextListener mListener = new SubscriberOnNextListener<OrderDetailBean>() {
                @Override
                public void onNext(OrderDetailBean bean) {
                    if (null != mView) {
                        // The view receives getResultData() rather than the whole bean.
                        mView.getOrderDetailNext(bean.getResultData());
                        mView.hideLoading();
                    }

                }


                @Override
                public void onError(String code, String message) {
                    if (null != mView) {
                        // The view gets no code or message, only the fact that the load failed.
                        mView.onError();
                        mView.hideLoading();
                    }
                }
            };
            HttpMethods.getInstance().getOrderDetail(new JJSNProgressSubscriber(mListener, context), orderId);
        }

    }
}
