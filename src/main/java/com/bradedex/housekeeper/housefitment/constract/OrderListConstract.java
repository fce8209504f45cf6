/*
 * Declares the three roles for loading an order list. The presenter passes multipart text fields
 * to the model, and the model reports back through a BaseModelCallBack. The view then receives
 * either one page of orders or an error message.
 */
package com.bradedex.housekeeper.housefitment.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.housefitment.bean.OrderBean;
import com.bradedex.housekeeper.housefitment.bean.PageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface OrderListConstract {
    interface Presenter{
        void getOrderList(Map<String, RequestBody> options);
    }
    interface View extends BaseView {
        void getOrderListNext(PageBean<OrderBean> result);
        void getOrderListError(String message);
    }
    interface Model{
        void getOrderList(Map<String, RequestBody> options,BaseModelCallBack baseModelCallBack);
    }
}
