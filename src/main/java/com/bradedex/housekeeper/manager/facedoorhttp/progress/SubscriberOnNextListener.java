/*
 * Success/failure callback that the subscribers call with the unwrapped data or an error.
 */
package com.bradedex.housekeeper.manager.facedoorhttp.progress;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(String code, String msg);
}
