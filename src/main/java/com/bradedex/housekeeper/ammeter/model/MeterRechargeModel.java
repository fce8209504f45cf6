/*
 * Fetches a list of MeterOwnerBean and submits a recharge, each driven by a parameter map the
 * caller builds. Each reply is passed to a BaseModelCallBack. Both methods wrap an anonymous
 * SubscriberOnNextListener in a MySubscriber and pass the map first to a static HttpApi call. No
 * state is kept, so this class itself does not require fetching owners before submitting.
 */
package com.bradedex.housekeeper.ammeter.model;

import com.bradedex.housekeeper.ammeter.bean.MeterOwnerBean;
import com.bradedex.housekeeper.ammeter.contract.MeterRechargeContract;
import com.bradedex.housekeeper.ammeter.http.HttpApi;
import com.bradedex.housekeeper.ammeter.http.MySubscriber;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;

import java.util.List;
import java.util.Map;

public class MeterRechargeModel implements MeterRechargeContract.Model {

    @Override
    public void fetchMeterOwner(Map<String, Object> map, final BaseModelCallBack<List<MeterOwnerBean>> callBack) {
        SubscriberOnNextListener<List<MeterOwnerBean>> listener = new SubscriberOnNextListener<List<MeterOwnerBean>>() {
            @Override
            public void onNext(List<MeterOwnerBean> result) {
                // There is no null check, so a null result still reaches onSuccess.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };

        HttpApi.fetchMeterOwner(map, new MySubscriber<List<MeterOwnerBean>>(listener));
    }

    @Override
    public void submitMeterRecharge(Map<String, Object> map, final BaseModelCallBack callBack) {
        // The listener and the callback are both raw, so the reply passes to onSuccess as an
        // untyped Object without any cast.
        SubscriberOnNextListener listener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Only msg is forwarded; errorCode is discarded.
                callBack.onFailure(msg);
            }
        };

        HttpApi.submitMeterRecharge(map, new MySubscriber(listener));
    }
}
