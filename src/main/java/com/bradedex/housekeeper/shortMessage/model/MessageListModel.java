/*
 * Fetches the audit message list. getDataList wraps a listener in a ProgressSubscriber tied to the
 * stored Context and hands it, with the map, to HttpMethods.getMessageListData. The outcome
 * returns later through that listener to the Presenter given on the call.
 */
package com.bradedex.housekeeper.shortMessage.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;
import com.bradedex.housekeeper.shortMessage.constract.MessageListConstract;
import com.bradedex.housekeeper.shortMessage.http.HttpMethods;

import java.util.SortedMap;

public class MessageListModel implements MessageListConstract.Model {
    public Context context;
    public MessageListModel(Context context){
        this.context = context;
    }
    @Override
    public void getDataList(SortedMap<String, String> map, MessageListConstract.Presenter presenter) {
        SubscriberOnNextListener<messageListBean> onNextListener = new SubscriberOnNextListener<messageListBean>() {
            @Override
            public void onNext(messageListBean listBean) {
                // A null list bean is dropped silently, so the presenter hears neither success nor
                // error for that response.
                if(listBean != null ){
                    presenter.getDataNext(listBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                presenter.getDataError(code, msg);
            }
        };
        // The map is forwarded unchanged; the caller supplies all request parameters.
        HttpMethods.getInstance().getMessageListData(new ProgressSubscriber<messageListBean>(onNextListener, context), map);
    }
}
