/*
 * Callback pair: onNext receives a value of T, onError a code and message.
 */
package com.bradedex.housekeeper.development.net;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(String errorCode, String errorMsg);
}
