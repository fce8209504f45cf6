/*
 * Passes message-related calls from callers to the shared HttpMethods singleton and turns each
 * network reply into a call on a listener the caller supplies. Every method follows the same path.
 * It wraps the listener in an anonymous SubscriberOnNextListener, wraps that in a
 * ProgressSubscriber built with the stored Context, and hands it, along with the caller's
 * multipart map, to the matching HttpMethods request. The Context is the only state, so one
 * instance can issue any number of requests, and no call depends on another having run first.
 */
package com.bradedex.housekeeper.development.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.development.entity.MessageEntity;
import com.bradedex.housekeeper.development.net.HttpMethods;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.ProgressSubscriber;
import com.bradedex.housekeeper.development.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.development.net.listener.OnMessageNumListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordEditListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordListListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordSelectByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectRolesListener;
import com.bradedex.housekeeper.development.service.MessageBiz;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MessageBizImpl implements MessageBiz {

    /**
     * Context handed to every ProgressSubscriber this class creates; it is set once in the
     * constructor and never replaced.
     */
    private Context mContext;


    public MessageBizImpl(Context mContext) {

        this.mContext = mContext;
    }


    @Override
    public void pushRecordEdit(Map<String, RequestBody> map, final OnPushRecordEditListener listener) {
        // Adapts subscriber callbacks to the caller's listener. A null result reaches neither the
        // success callback nor onError, so in that case the listener hears nothing for this
        // request.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult resultEntity) {
                if (resultEntity != null) {
                    listener.onPushRecordEditSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                // Errors are forwarded unchanged, keeping the flag and message exactly as the
                // subscriber reported them.
                listener.onError(flag, error);
            }
        };

        // The map is sent as given, since this method adds no fields of its own; the caller must
        // fill every part the request needs.
        HttpMethods.getInstance().pushRecordEdit(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void pushRecordList(Map<String, RequestBody> map, final OnPushRecordListListener listListener) {
        // Same adapter pattern, typed for a list of MessageEntity; the whole HttpResult, not just
        // its data, is handed to the listener.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<List<MessageEntity>>>() {

            @Override
            public void onNext(HttpResult<List<MessageEntity>> resultEntity) {
                if (resultEntity != null) {
                    listListener.onPushRecordListSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listListener.onError(flag, error);
            }
        };

        HttpMethods.getInstance().pushRecordList(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void pushRecordSelectById(Map<String, RequestBody> map, final OnPushRecordSelectByIdListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<MessageEntity>>() {

            @Override
            public void onNext(HttpResult<MessageEntity> resultEntity) {
                if (resultEntity != null) {
                    listener.onPushRecordSelectByIdSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);
            }
        };

        HttpMethods.getInstance().pushRecordSelectById(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void getMessageNum(Map<String, RequestBody> map, final OnMessageNumListener listener) {
        // Typed for an Integer payload; the listener receives the wrapping HttpResult and must
        // read the count out of it itself.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<Integer>>() {

            @Override
            public void onNext(HttpResult<Integer> resultEntity) {
                if (resultEntity != null) {
                    listener.onMessageNumSuccess(resultEntity);
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);
            }
        };

        HttpMethods.getInstance().getMessageNum(new ProgressSubscriber(onNextListener, mContext), map);
    }

    @Override
    public void getAuthority(Map<String, RequestBody> map, final OnSelectRolesListener listener) {
        // Unlike the other methods here, success passes result.getData() instead of the
        // HttpResult, so the listener sees only the list of strings and none of the wrapper.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<List<String>>>() {

            @Override
            public void onNext(HttpResult<List<String>> result) {
                if (result != null) {
                    listener.onSelectRolesSuccess(result.getData());
                }
            }

            @Override
            public void onError(String flag, String error) {
                listener.onError(flag, error);
            }
        };

        // The request behind getAuthority is HttpMethods.selectRoles, and its result arrives
        // through OnSelectRolesListener, so the method name and the request name differ.
        HttpMethods.getInstance().selectRoles(new ProgressSubscriber(onNextListener, mContext), map);
    }

}
