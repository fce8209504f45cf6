/*
 * Serves the news fragment with two signed calls: loading the message list, a MsgBean, and
 * updating a message's read status. Each builds a SubscriberOnNextListener that relays to the
 * NewsFragmentListener and wraps it in a ProgressSubscriber bound to the stored context. Each
 * signs its map with MyApplication.createSign before calling HttpMethods. The read-status call
 * also carries the caller's position back, so the listener can tie the reply to one item.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.NewsFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.listener.NewsFragmentListener;

import java.util.SortedMap;

public class NewsFragmentImpl implements NewsFragmentBiz {

    /**
     * Context shared by both ProgressSubscribers; assigned once in the constructor.
     */
    private Context context;

    public NewsFragmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public void initMagData(SortedMap<String, String> map, final NewsFragmentListener listener) {
        // Forwards the MsgBean, or the error code and message, unchanged to the listener's
        // initMagData callbacks.
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<MsgBean>() {
            @Override
            public void onNext(MsgBean value) {
                listener.initMagDataNext(value);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.initMagDataError(errorCode,errorMessage);
            }
        };
        HttpMethods.getInstance().getMsgList(new ProgressSubscriber<>(nextListener,context,true),map, MyApplication.createSign(map));
    }

    /**
     * position is not sent to the server; it is captured by the anonymous listener and handed back
     * on success only.
     */
    @Override
    public void updateReadStatus(SortedMap<String, String> map, final NewsFragmentListener listener, final int position) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean value) {
                // The reply carries no data, so the captured position is what tells the listener
                // which item was updated. The error callback gets no position.
                listener.updateReadStatusNext(value,position);

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.updateReadStatusError(errorCode,errorMessage);

            }
        };
        // Uses the updateReadStatus endpoint with true as the ProgressSubscriber's third argument.
        HttpMethods.getInstance().updateReadStatus(new ProgressSubscriber<>(nextListener,context,true),map, MyApplication.createSign(map));
    }
}
