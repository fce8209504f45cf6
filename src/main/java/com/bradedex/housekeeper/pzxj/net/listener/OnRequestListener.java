/*
 * Generic request callbacks: success with a T value, or an error code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

public interface OnRequestListener<T> {

    void onSuccess(T data);
    void onError(String errorCode, String errorMsg);
}
