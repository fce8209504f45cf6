/*
 * Callback for an incomeQuery request: result T on success, or an error code and message.
 */
package com.bradedex.housekeeper.fee.net.listener;

public interface OnIncomeQueryRequestListener<T> {
    void onIncomeQuerySuccess(T t);

    void onError(String errcode,String errmsg);
}
