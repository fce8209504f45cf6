/*
 * Generic callback, used here for the withdraw request: result T on success, or an error code and
 * message.
 */
package com.bradedex.housekeeper.fee.net.listener;

public interface OnRequestListener<T> {

    void onSuccess(T t);

    void onError(String errcode,String errmsg);
}
