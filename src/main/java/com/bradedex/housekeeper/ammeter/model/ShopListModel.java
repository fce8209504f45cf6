/*
 * Fetches the shop list for the query in map and hands it to a typed BaseModelCallBack. It does
 * this through a MySubscriber-wrapped listener passed to HttpApi.fetchShopList, and the class
 * keeps no state.
 */
package com.bradedex.housekeeper.ammeter.model;

import com.bradedex.housekeeper.ammeter.bean.ShopListBean;
import com.bradedex.housekeeper.ammeter.contract.ShopListContract;
import com.bradedex.housekeeper.ammeter.http.HttpApi;
import com.bradedex.housekeeper.ammeter.http.MySubscriber;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;

import java.util.List;
import java.util.Map;

public class ShopListModel implements ShopListContract.Model {
    @Override
    public void fetchShopList(Map<String, Object> map, final BaseModelCallBack<List<ShopListBean>> callBack) {
        SubscriberOnNextListener<List<ShopListBean>> listener = new SubscriberOnNextListener<List<ShopListBean>>() {
            @Override
            public void onNext(List<ShopListBean> result) {
                // The result is forwarded even when it is null, with no other processing.
                callBack.onSuccess(result);
            }

            // The error code is dropped; the caller sees only msg.
            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };

        HttpApi.fetchShopList(map, new MySubscriber<List<ShopListBean>>(listener));
    }
}
