/*
 * Receives either the unwrapped response data or an error code and message.
 */
package com.bradedex.housekeeper.storage.net.progress;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String code, String message);

}
