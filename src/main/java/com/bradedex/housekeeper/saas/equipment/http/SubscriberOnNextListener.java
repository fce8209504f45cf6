/*
 * What an equipment request hands back: the payload, or the server's (or the network's) code and
 * message.
 */
package com.bradedex.housekeeper.saas.equipment.http;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String errorCode, String message);
}
