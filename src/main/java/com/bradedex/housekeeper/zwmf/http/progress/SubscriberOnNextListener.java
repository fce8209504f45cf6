/*
 * Result callback: decoded data on success, otherwise an error code and message.
 */
package com.bradedex.housekeeper.zwmf.http.progress;

/**
 * 新建一个接口，用户请求完成后的回调
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String errorCode, String errorMsg);
}
