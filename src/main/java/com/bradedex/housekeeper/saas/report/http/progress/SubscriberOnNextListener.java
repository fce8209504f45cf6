/*
 * Result callback pair: onNext gets the data, onError gets a code and message.
 */
package com.bradedex.housekeeper.saas.report.http.progress;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(String errorCode,String msg);

}
