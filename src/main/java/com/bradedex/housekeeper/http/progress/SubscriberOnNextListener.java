package com.bradedex.housekeeper.http.progress;

/**
 * 功能：统一的回调接口
 */

public interface SubscriberOnNextListener<T> {
    /**
     * 成功回调
     */
    void onNext(T t);

    /**
     * 失败回调
     */
    void onError(String code, String msg);
}
