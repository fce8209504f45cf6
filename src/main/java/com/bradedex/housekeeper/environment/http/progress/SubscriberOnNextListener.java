/*
 * Receives either a request's parsed result or an error code and message.
 */
package com.bradedex.housekeeper.environment.http.progress;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(String errorcode, String msg);
}
