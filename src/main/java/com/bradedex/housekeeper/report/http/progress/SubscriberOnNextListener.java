/*
 * Receives ReportProgressSubscriber results: data on success, or a code and message on failure.
 */
package com.bradedex.housekeeper.report.http.progress;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(String code, String msg);
}
