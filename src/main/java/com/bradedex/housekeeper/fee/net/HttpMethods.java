/*
 * Lazily created singleton that turns each fee request into a call on the ApiService taken from
 * Api. It then passes the returned Observable and the caller's ProgressSubscriber to
 * Api.toSubscribe. Each method only builds and subscribes; threading, progress and delivery are
 * left to Api and the subscriber. The raw Observable drops the result type, so matching it to the
 * subscriber's type depends on the service declarations.
 */
package com.bradedex.housekeeper.fee.net;

import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;

import rx.Observable;

public class HttpMethods {

    private Api api;
    private ApiService service;

    //构造方法私有
    private HttpMethods() {
        // The service is captured once here and reused by every request method.
        api = Api.getInstance();
        service = api.getService();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * The JVM initialises this holder only once, on the first getInstance call, so creating
         * the instance needs no locking.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取总收入
    public void incomeQuery(ProgressSubscriber<HttpResult<FreeHomeEntity>> subscriber, String empId) {
        Observable observable = service.incomeQuery(empId);
        api.toSubscribe(observable, subscriber);
    }

    public void getUrl(ProgressSubscriber<HttpResult<GetUrlEntity>> subscriber, String buildId) {
        Observable observable = service.getUrl(buildId);
        api.toSubscribe(observable, subscriber);
    }

    //获取明细
    public void incomeDetail(ProgressSubscriber<HttpResult<IncomeDetailEntity>> subscriber, String empId) {
        Observable observable = service.incomeDetail(empId);
        api.toSubscribe(observable, subscriber);
    }

    //获取提现
    public void withdraw(ProgressSubscriber<HttpResult> subscriber, String empId, String phone, String tbAccount, String tbName) {
        Observable observable = service.withdraw(empId, phone, tbAccount, tbName);
        api.toSubscribe(observable, subscriber);
    }

    //订单明细
    public void orderDetail(ProgressSubscriber<HttpResult<OrderDetailEntity>> subscriber, String buildId, String empId, String month, String status) {
        Observable observable = service.orderDetail(buildId, empId, month, status);
        api.toSubscribe(observable, subscriber);
    }

}
