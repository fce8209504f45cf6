/*
 * Serves the scan step by looking up a meter's task from the scanned code and by asking the server
 * whether a meter may be added. Every method wraps the caller's callback in a
 * SubscriberOnNextListener and subscribes through ServiceGenerator with a ProgressSubscriber using
 * the stored Context. Successful values pass through unchanged, and failures pass only their
 * message.
 */
package com.bradedex.housekeeper.energy.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.constract.EnergyScanContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;

import java.util.Map;

public class EnergyScanModel implements EnergyScanContract.Model {
    private Context mContext;
    public EnergyScanModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void getMeterInfo(Map<String, Object> map, BaseModelCallBack<MeterTaskBean> callBack) {
        SubscriberOnNextListener<MeterTaskBean> onNextListener = new SubscriberOnNextListener<MeterTaskBean>() {
            @Override
            public void onNext(MeterTaskBean meterTaskBean) {
                callBack.onSuccess(meterTaskBean);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        // The caller's map is forwarded unchanged to scanCodeGotInfo, and the MeterTaskBean comes
        // back as received.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().scanCodeGotInfo(map), new ProgressSubscriber<MeterTaskBean>(onNextListener, mContext));
    }

    @Override
    public void checkAddWaterMeter(Map<String, Object> map, BaseModelCallBack<Boolean> callBack) {
        SubscriberOnNextListener<Boolean> onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean addMeter) {
                // The Boolean is passed on without unboxing, so a null value would reach the
                // caller as null, not as false.
                callBack.onSuccess(addMeter);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().checkAddMeter(map), new ProgressSubscriber<Boolean>(onNextListener, mContext));
    }

    @Override
    public void checkAddElectricMeter(Map<String, Object> map, BaseModelCallBack<Boolean> callBack) {
        SubscriberOnNextListener<Boolean> onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean addMeter) {
                callBack.onSuccess(addMeter);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        // This sends the same checkAddMeter request as checkAddWaterMeter. Any difference between
        // water and electric meters must therefore already be encoded in the map the caller
        // passes.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().checkAddMeter(map), new ProgressSubscriber<Boolean>(onNextListener, mContext));
    }
}
