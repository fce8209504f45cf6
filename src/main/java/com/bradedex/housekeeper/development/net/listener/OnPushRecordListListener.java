/*
 * Delivers a push-record list result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnPushRecordListListener<T> {
    void onPushRecordListSuccess(T t);

    void onError(String code, String message);
}
