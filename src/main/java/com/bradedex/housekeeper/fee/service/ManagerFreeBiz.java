/*
 * Declares the five fee requests (incomeQuery, incomeDetail, withDraw, orderDetail, getUrl). Each
 * returns nothing and reports its outcome later through the listener passed in.
 */
package com.bradedex.housekeeper.fee.service;

import com.bradedex.housekeeper.fee.net.listener.OnGetUrlRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnIncomeDetailRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnIncomeQueryRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnOrderDetailRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnRequestListener;

public interface ManagerFreeBiz {

    /**
     * Listener parameters are raw types, so the result type a callback receives is not checked at
     * compile time.
     */
    void incomeQuery(String clerkcode , OnIncomeQueryRequestListener listener);

    void incomeDetail(String clerkcode , OnIncomeDetailRequestListener listener);

    void withDraw(String accNumber,String amount,String phone,String limit,OnRequestListener listener);

    void orderDetail(String clerkCode,String status,String payStartTime,String payEndTime,OnOrderDetailRequestListener listener);

    void getUrl(String proCode, OnGetUrlRequestListener listener);

}
