/*
 * Receives either the unwrapped data or an error code and message from LedProgressSubscriber.
 */
package com.bradedex.housekeeper.led.net.progress;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String code, String message);
}
