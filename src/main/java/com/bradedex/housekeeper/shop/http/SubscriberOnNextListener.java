package com.bradedex.housekeeper.shop.http;

/**
 * Rescription: 请求成功回调实体
 */
public interface SubscriberOnNextListener<T>  {
    void onNext(T t);

    /**
     * 返回错误消息
     * @param code  错误码
     * @param message 错误信息
     */
    void onError(String code, String message);

}
