/*
 * Delivers a push-record edit result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnPushRecordEditListener<T> {
    void onPushRecordEditSuccess(T t);

    void onError(String code, String message);
}
