/*
 * Callback for a getUrl request: result T on success, or an error code and message.
 */
package com.bradedex.housekeeper.fee.net.listener;

public interface OnGetUrlRequestListener<T> {

    void onGetUrlSuccess(T t);

    void onError(String errcode,String errmsg);
}
