/*
 * Turns each account request into a call on HttpMethods. The caller's listener is wrapped in a
 * SubscriberOnNextListener that maps onNext to that listener's specific success method and passes
 * onError straight through. That wrapper goes into a fresh ProgressSubscriber built with the
 * stored context, and the subscriber and params go to the matching HttpMethods request. Only the
 * context is kept between calls, so every request is independent and has its own subscriber.
 */
package com.bradedex.housekeeper.development.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.net.HttpMethods;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.ProgressSubscriber;
import com.bradedex.housekeeper.development.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.development.net.listener.OnAddAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnAddProjectAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnEditAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.service.AccountBiz;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: (获取账户相关业务)
 */

public class AccountBizImpl implements AccountBiz {
    /**
     * Kept for the object's lifetime and given to every ProgressSubscriber this class builds. No
     * other state lives here.
     */
    private Context mContext;

    public AccountBizImpl(Context context) {
        mContext = context;
    }

    /**
     * 添加账户
     *
     * @param listener 请求的接口回调
     */
    @Override
    public void addAccount(Map<String, RequestBody> params, final OnAddAccountListener listener) {

        // The listener is captured by this anonymous class, so it must be final. A null listener
        // is not caught here; it only fails when a response or error arrives.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // A null result is dropped: neither onAddAccountSuccess nor onError runs. A caller
                // waiting on either one, such as a presenter keeping its loading state shown, then
                // gets no answer. The same holds for every method below.
                if (result != null) {
                    listener.onAddAccountSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                // The code and message reach the listener exactly as the subscriber reported them.
                listener.onError(code, message);
            }
        };

        // A new subscriber is made per call, so a response can only reach the listener captured
        // just above.
        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().addAccount(subsriber, params);
    }

    @Override
    public void editAccount(Map<String, RequestBody> params, final OnEditAccountListener listener) {

        // Same shape as addAccount. Only the HttpMethods request and the success callback,
        // onEditAccountSuccess, differ.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (result != null) {
                    listener.onEditAccountSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().editAccount(subsriber, params);
    }

    @Override
    public void selectAccountByUserId(Map<String, RequestBody> params, final OnRequestListener listener) {

        // Typed to a list of AccountEntity so the listener receives the parsed accounts. The raw
        // OnRequestListener parameter accepts this payload without a cast.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult<List<AccountEntity>>>() {
            @Override
            public void onNext(HttpResult<List<AccountEntity>> result) {
                if (result != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().selectAccountByUserId(subsriber, params);
    }

    @Override
    public void addProjectAccount(Map<String, RequestBody> params, final OnAddProjectAccountListener listener) {

        // Reports through onAddProjectAccountSuccess. DevelopmentHomeBizImpl calls the same
        // HttpMethods request but reports through OnRequestListener.onSuccess instead.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    listener.onAddProjectAccountSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }
        };

        ProgressSubscriber subsriber = new ProgressSubscriber<>(subscriberOnNextListener, mContext);
        HttpMethods.getInstance().addProjectAccount(subsriber, params);
    }


}
