/*
 * Receives a request's unwrapped data, or its error code and message.
 */
package com.bradedex.housekeeper.manoeuvre.util.http.progress;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(String errorCode, String errorMessage);
}
