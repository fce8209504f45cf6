/*
 * Sends meter-reading checks and final reading results to the energy API. Both methods wrap the
 * caller's callback in a listener and subscribe it through ServiceGenerator with a
 * ProgressSubscriber tied to the stored Context. Errors are reduced to their message. The caller's
 * map is forwarded untouched, so it must already hold every parameter the server expects.
 */
package com.bradedex.housekeeper.energy.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterReadingWrongBean;
import com.bradedex.housekeeper.energy.constract.EnergyReadMeterContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;

import java.util.Map;

public class EnergyReadMeterModel implements EnergyReadMeterContract.Model {
    private Context mContext;
    public EnergyReadMeterModel(Context context) {
        this.mContext = context;
    }
    @Override
    public void getMeterNumIsException(Map<String, Object> map, BaseModelCallBack<MeterReadingWrongBean> callBack) {
        SubscriberOnNextListener<MeterReadingWrongBean> onNextListener = new SubscriberOnNextListener<MeterReadingWrongBean>() {
            @Override
            public void onNext(MeterReadingWrongBean expectCode) {
                // A null MeterReadingWrongBean is swallowed. Neither onSuccess nor onFailure fires
                // in that case, so the caller only ever receives non-null beans.
                if (expectCode != null) {
                    callBack.onSuccess(expectCode);
                }
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        // The map of reading parameters goes to checkMeterNumber unchanged.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().checkMeterNumber(map), new ProgressSubscriber<MeterReadingWrongBean>(onNextListener, mContext));
    }

    @Override
    public void uploadMeterInfo(Map<String, Object> map, BaseModelCallBack<Integer> callBack) {
        SubscriberOnNextListener<Integer> onNextListener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer expectCode) {
                // The Integer returned by submitMeterResult is forwarded as it is, with no check
                // on its value.
                callBack.onSuccess(expectCode);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().submitMeterResult(map), new ProgressSubscriber<Integer>(onNextListener, mContext));
    }
}
