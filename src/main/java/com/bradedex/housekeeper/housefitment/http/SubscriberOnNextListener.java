package com.bradedex.housekeeper.housefitment.http;

/**
 * 对Subscriber回调的封装
 */
public interface SubscriberOnNextListener<T> {
    /**
     * 获取数返回的数据
     */
    void onNext(T t);
    /**
     * 操作出错
     *
     */
    void onError(String httpCode, String errorMessage);

}
