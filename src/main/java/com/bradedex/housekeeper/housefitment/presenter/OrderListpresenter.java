/*
 * Forwards order-list requests from the view to an OrderListModel and routes the outcome back to
 * the attached view. Each call to getOrderList builds a fresh callback: onSuccess goes to
 * getOrderListNext and onFailure to getOrderListError.
 */
package com.bradedex.housekeeper.housefitment.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.bean.OrderBean;
import com.bradedex.housekeeper.housefitment.bean.PageBean;
import com.bradedex.housekeeper.housefitment.constract.OrderListConstract;
import com.bradedex.housekeeper.housefitment.model.OrderListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class OrderListpresenter extends BasePresenter<OrderListConstract.View> implements OrderListConstract.Presenter {

    /**
     * Created once per presenter from the constructor's Context and reused for every request.
     */
    private OrderListModel model;

    public OrderListpresenter(Context context) {
        model = new OrderListModel(context);
    }

    @Override
    public void getOrderList(Map<String, RequestBody> params) {
        model.getOrderList(params, new BaseModelCallBack<PageBean<OrderBean>>() {
            @Override
            public void onSuccess(PageBean<OrderBean> data) {
                // The reply comes back asynchronously, so the view is checked at delivery time;
                // with no view attached the page is dropped.
                if (mView != null) {
                    (mView).getOrderListNext(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Same guard as onSuccess, so a failure with no view attached is ignored.
                if (mView != null) {
                    mView.getOrderListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
