/*
 * Queries the payment result of one order and passes it to the OrderStatusView. queryPayStatus
 * builds a fresh sorted map of appid, trade number and payment order number. It sends the map
 * through the NewPay API stores, but registers the subscription with HousingManagerBuild. It shows
 * no loading, sends the request even when no view is attached, and checks the view only when the
 * reply arrives.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.bradedex.housekeeper.housemanger.bean.NewPayStatus;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.new_http.NewPayManagerBuild;
import com.bradedex.housekeeper.housemanger.view.OrderStatusView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BasePresenter;

public class OrderStatusPresenter extends BasePresenter<OrderStatusView> {

    /**
     * 查询订单状态
     */
    public void queryPayStatus(String outTradeNo, String transactionId) {

        SortedMap<String, String> queryPayStatusMap = new TreeMap<>();
        queryPayStatusMap.put("appid", "YOUR_APP_ID");
        queryPayStatusMap.put("outTradeNo", outTradeNo);
        // The transactionId argument is sent under the key paymentOrderNo. A null argument is
        // stored as a null value, since TreeMap allows null values.
        queryPayStatusMap.put("paymentOrderNo", transactionId);

        HousingManagerBuild.get().addSubscription(NewPayManagerBuild.get().getNewApiStores().queryOrderResult(queryPayStatusMap), new ApiCallback<HousingResult<NewPayStatus>>() {
            @Override
            public void onSuccess(HousingResult<NewPayStatus> model) {
                if (mView != null) {
                    mView.getOrderStatusSuccess(model.getData());
                }
            }

            @Override
            public void onFailure(HousingResult model) {
                if (mView != null) {
                    mView.onError(String.valueOf(model.getErrcode()), model.getErrmsg());
                }
            }
        });

    }

}
