/*
 * Callback pair: a typed result on success, or an error code with a message.
 */
package com.bradedex.housekeeper.pzxj.net;

public interface SubscriberOnNextListener<T> {

    void onNext(T entity);

    void onError(String errCode,String errorMsg);
}
