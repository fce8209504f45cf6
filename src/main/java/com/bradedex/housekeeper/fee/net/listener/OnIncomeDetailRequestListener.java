/*
 * Callback for an incomeDetail request: result T on success, or an error code and message.
 */
package com.bradedex.housekeeper.fee.net.listener;

public interface OnIncomeDetailRequestListener<T> {

    void onIncomeDetailSuccess(T t);

    void onError(String errcode,String errmsg);
}
