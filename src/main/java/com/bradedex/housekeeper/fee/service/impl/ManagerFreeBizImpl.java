/*
 * Carries out each fee request through the HttpMethods singleton. Every method builds an anonymous
 * SubscriberOnNextListener that adapts the network callbacks to the caller's listener. It wraps
 * that listener and the stored context in a new ProgressSubscriber, then hands the subscriber and
 * the request arguments to the matching HttpMethods call. A non-null result goes to the listener's
 * success method, a null one is dropped with no callback, and errors pass through unchanged. The
 * methods return at once; the listener is called later, when HttpMethods delivers to the
 * subscriber.
 */
package com.bradedex.housekeeper.fee.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;
import com.bradedex.housekeeper.fee.net.HttpMethods;
import com.bradedex.housekeeper.fee.net.HttpResult;
import com.bradedex.housekeeper.fee.net.ProgressSubscriber;
import com.bradedex.housekeeper.fee.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.fee.net.listener.OnGetUrlRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnIncomeDetailRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnIncomeQueryRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnOrderDetailRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnRequestListener;
import com.bradedex.housekeeper.fee.service.ManagerFreeBiz;

public class ManagerFreeBizImpl implements ManagerFreeBiz{
    /**
     * Shared by every request; each ProgressSubscriber is built with it.
     */
    private Context mContext;

    public ManagerFreeBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void incomeQuery(String clerkcode, final OnIncomeQueryRequestListener listener) {
      // Assigned to a raw SubscriberOnNextListener, so the compiler does not check the typed
      // onNext against what the subscriber delivers.
      SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<FreeHomeEntity>>() {
            @Override
            public void onNext(HttpResult<FreeHomeEntity> freeHomeEntityHttpResult) {
                // A null result calls neither onIncomeQuerySuccess nor onError, so the listener
                // hears nothing.
                if(freeHomeEntityHttpResult != null){
                    listener.onIncomeQuerySuccess(freeHomeEntityHttpResult);
                }
            }

            @Override
            public void onError(String errcode,String errmsg) {
                // The code and message reach the listener exactly as received, with no mapping.
                listener.onError(errcode,errmsg);
            }
        };
        // A fresh ProgressSubscriber is created per call, so subscribers are never shared between
        // requests.
        HttpMethods.getInstance().incomeQuery(new ProgressSubscriber<>(onNextListener, mContext),clerkcode);

    }

    @Override
    public void incomeDetail(String clerkcode, final OnIncomeDetailRequestListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<IncomeDetailEntity>>() {
            @Override
            public void onNext(HttpResult<IncomeDetailEntity> freeHomeEntityHttpResult) {
                if(freeHomeEntityHttpResult != null){
                    listener.onIncomeDetailSuccess(freeHomeEntityHttpResult);
                }
            }

            @Override
            public void onError(String errcode,String errmsg) {
                listener.onError(errcode,errmsg);
            }
        };
        HttpMethods.getInstance().incomeDetail(new ProgressSubscriber<>(onNextListener, mContext),clerkcode);
    }

    @Override
    public void withDraw(String accNumber, String amount, String phone, String limit, final OnRequestListener listener) {
        // The withdraw reply is a raw HttpResult with no entity type; the same null check applies.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult s) {
                if(s != null){
                    listener.onSuccess(s);
                }
            }

            @Override
            public void onError(String errcode,String errmsg) {
                listener.onError(errcode,errmsg);
            }
        };
        // Arguments are passed through as given, in the same order as the withDraw parameters.
        HttpMethods.getInstance().withdraw(new ProgressSubscriber<>(onNextListener, mContext),accNumber,amount,phone,limit);
    }

    @Override
    public void orderDetail(String clerkCode, String status, String payStartTime, String payEndTime, final OnOrderDetailRequestListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<OrderDetailEntity>>() {
            @Override
            public void onNext(HttpResult<OrderDetailEntity> freeHomeEntityHttpResult) {
                if(freeHomeEntityHttpResult != null){
                    listener.onOrderDetailSuccess(freeHomeEntityHttpResult);
                }
            }

            @Override
            public void onError(String errcode,String errmsg) {
                listener.onError(errcode,errmsg);
            }
        };
        // The status and the two pay times go through as strings, unparsed here.
        HttpMethods.getInstance().orderDetail(new ProgressSubscriber<>(onNextListener, mContext),clerkCode,status,payStartTime,payEndTime);
    }

    @Override
    public void getUrl(String proCode, final OnGetUrlRequestListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<GetUrlEntity>>() {
            @Override
            public void onNext(HttpResult<GetUrlEntity> freeHomeEntityHttpResult) {
                if(freeHomeEntityHttpResult != null){
                    listener.onGetUrlSuccess(freeHomeEntityHttpResult);
                }
            }

            @Override
            public void onError(String errcode,String errmsg) {
                listener.onError(errcode,errmsg);
            }
        };
        // proCode is the project code that the presenter's getUrl receives.
        HttpMethods.getInstance().getUrl(new ProgressSubscriber<>(onNextListener, mContext),proCode);
    }
}
