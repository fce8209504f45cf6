/*
 * Fetches one page of storage orders and routes its list to the attached StorageOrderView as
 * either a refresh result or a load-more result. Unlike the other presenters, it holds a plain
 * Context and never shows or hides a loading indicator.
 */
package com.bradedex.housekeeper.storage.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.storage.bean.OrderBean;
import com.bradedex.housekeeper.storage.bean.StorageOrderReq;
import com.bradedex.housekeeper.storage.contract.StorageOrderView;
import com.bradedex.housekeeper.storage.net.HttpMethods;
import com.bradedex.housekeeper.storage.net.progress.JJSNProgressSubscriber;
import com.bradedex.housekeeper.storage.net.progress.SubscriberOnNextListener;

public class StorageOrderPresenter extends BasePresenter<StorageOrderView> {


    private Context mContext;

    public StorageOrderPresenter(Context context) {
        this.mContext = context;
    }

    public void getOrderList(StorageOrderReq storageOrderReq, boolean needLoading, final boolean isFirst) {
        SubscriberOnNextListener mListener = new SubscriberOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean bean) {
                // isFirst chooses the callback: true sends the page list to onRefreshNext, and
                // false sends it to onLoadMoreNext. It is final because the anonymous listener
                // captures it.
                if (isFirst) {
                    if (null != mView) {
                        ((StorageOrderView) mView).onRefreshNext(bean.getPageBean().getList());
                    }
                } else {
                    if (null != mView) {
                        ((StorageOrderView) mView).onLoadMoreNext(bean.getPageBean().getList());
                    }
                }

            }


            @Override
            public void onError(String code, String message) {
                // This error path reports only to a view that is still attached, and it does not
                // forward the error code or message.
                if (null != mView) {
                    mView.onError();
                }
            }
        };
        HttpMethods.getInstance().getOrderList(new JJSNProgressSubscriber(mListener, mContext), storageOrderReq);
    }

}
