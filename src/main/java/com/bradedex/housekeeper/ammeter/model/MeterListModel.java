/*
 * Fetches the meters for a shop, using the query values in map, and passes the list to a typed
 * BaseModelCallBack. The listener is wrapped in a MySubscriber and handed to
 * HttpApi.fetchMeterByShop, and the class keeps no state.
 */
package com.bradedex.housekeeper.ammeter.model;

import com.bradedex.housekeeper.ammeter.bean.MeterListBean;
import com.bradedex.housekeeper.ammeter.contract.MeterListContract;
import com.bradedex.housekeeper.ammeter.http.HttpApi;
import com.bradedex.housekeeper.ammeter.http.MySubscriber;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;

import java.util.List;
import java.util.Map;

public class MeterListModel implements MeterListContract.Model {

    @Override
    public void fetchMeterByShop(Map<String, Object> map, final BaseModelCallBack<List<MeterListBean>> callBack) {
        SubscriberOnNextListener<List<MeterListBean>> listener = new SubscriberOnNextListener<List<MeterListBean>>() {
            @Override
            public void onNext(List<MeterListBean> result) {
                // There is no null check here, unlike in AddAmmeterModel and AmmeterDebugModel.
                // The result is forwarded as is, so onSuccess can receive null.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
               }
        };

        // Here the map comes before the subscriber in the HttpApi call.
        HttpApi.fetchMeterByShop(map, new MySubscriber<List<MeterListBean>>(listener));
    }
}
