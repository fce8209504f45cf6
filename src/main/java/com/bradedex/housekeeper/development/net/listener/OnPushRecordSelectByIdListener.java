/*
 * Delivers a push-record select-by-id result, or an error code and message.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnPushRecordSelectByIdListener<T> {
    void onPushRecordSelectByIdSuccess(T t);

    void onError(String code, String message);
}
