/*
 * Result callback for JZProgressSubscriber: onNext gets the unwrapped data, and onError gets a
 * code and a message.
 */
package com.bradedex.housekeeper.jzxj.http.progress;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(String code,String message);
}
