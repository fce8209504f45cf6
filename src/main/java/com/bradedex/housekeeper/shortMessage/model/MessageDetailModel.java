/*
 * Fetches one message's detail. getData wraps a listener in a ProgressSubscriber tied to the
 * stored Context and passes it, with the params, to HttpMethods.getMessageDetailData. The outcome
 * arrives later through the listener, which calls back the Presenter passed into getData.
 */
package com.bradedex.housekeeper.shortMessage.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.shortMessage.bean.MessageDetailBean;
import com.bradedex.housekeeper.shortMessage.constract.MessageDetailConstract;
import com.bradedex.housekeeper.shortMessage.http.HttpMethods;

import java.util.SortedMap;

public class MessageDetailModel  implements MessageDetailConstract.Model{
    public Context context;
    public MessageDetailModel(Context context){
        this.context = context;
    }
    @Override
    public void getData(SortedMap<String, String> params,MessageDetailConstract.Presenter presenter) {
        SubscriberOnNextListener<MessageDetailBean>listener = new SubscriberOnNextListener<MessageDetailBean>() {
            @Override
            public void onNext(MessageDetailBean bean) {
                // A null bean is dropped without calling the presenter, so neither getDataNext nor
                // getDataError fires for that response.
                if(bean != null){
                    presenter.getDataNext(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                presenter.getDataError(code, msg);
            }
        };
        // The same map is handed on unchanged, so the caller decides every request parameter.
        HttpMethods.getInstance().getMessageDetailData(new ProgressSubscriber<MessageDetailBean>(listener, context), params);
    }
}
