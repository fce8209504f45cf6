/*
 * Callback for one async result: either onNext with the data, or onError with a code and a
 * message.
 */
package com.bradedex.housekeeper.fee.net;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String code,String message);
}
