/*
 * Callback of an equipment request: the payload, or the error code and message.
 */
package com.bradedex.housekeeper.saas.equipment.http.listener;

public interface OnRequestListener<T> {
    void onSuccess(T data);

    void onError(String errorCode, String message);
}
