/*
 * Callback for an orderDetail request: result T on success, or an error code and message.
 */
package com.bradedex.housekeeper.fee.net.listener;

public interface OnOrderDetailRequestListener<T> {

    void onOrderDetailSuccess(T t);

    void onError(String errcode,String errmsg);
}
