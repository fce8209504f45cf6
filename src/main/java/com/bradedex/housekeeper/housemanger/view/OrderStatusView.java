/*
 * Callbacks reporting an order status as NewPayStatus, or an error code with its message.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.NewPayStatus;

/**
 * 获取订单状态接口回调
 */

public interface OrderStatusView {
    void getOrderStatusSuccess(NewPayStatus newPayStatus);

    void onError(String errorCode, String errorMsg);
}
