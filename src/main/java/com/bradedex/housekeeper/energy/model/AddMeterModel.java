/*
 * Supplies the add-meter screen's remote data by calling the energy API. Each method wraps the
 * caller's BaseModelCallBack in a SubscriberOnNextListener, builds the request from
 * ServiceGenerator.getApiService(), and passes both to ServiceGenerator.toSubscribe with a
 * ProgressSubscriber bound to the stored Context. Results reach onSuccess unchanged. Errors reach
 * onFailure as the message only, and the error code is dropped. The only state the methods share
 * is that Context, so calls are independent and can be made in any order.
 */
package com.bradedex.housekeeper.energy.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.AddMeterBean;
import com.bradedex.housekeeper.energy.bean.ExecutionRateBean;
import com.bradedex.housekeeper.energy.bean.MeterInfo;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.bean.MeterTypeBean;
import com.bradedex.housekeeper.energy.bean.UseNatureBean;
import com.bradedex.housekeeper.energy.constract.AddMeterContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

public class AddMeterModel implements AddMeterContract.Model {
    /**
     * Given to every ProgressSubscriber this model creates and held for as long as the model
     * lives.
     */
    private Context mContext;
    public AddMeterModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getMeterCT(BaseModelCallBack<List<String>> callBack) {
        // onNext forwards the list as received. onError passes only msg, so a caller cannot tell
        // error codes apart.
        SubscriberOnNextListener<List<String>> onNextListener = new SubscriberOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> meterTypeBeans) {
                callBack.onSuccess(meterTypeBeans);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        // The fixed string "paramValue" is the only argument sent, so no caller input affects this
        // request.
        String paramValue = "paramValue";

        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getMeterCT(paramValue), new ProgressSubscriber<List<String>>(onNextListener, mContext));
    }

    @Override
    public void getUseNature(int id, BaseModelCallBack<List<UseNatureBean>> callBack) {
        SubscriberOnNextListener<List<UseNatureBean>> onNextListener = new SubscriberOnNextListener<List<UseNatureBean>>() {
            @Override
            public void onNext(List<UseNatureBean> useNatureBeans) {
                callBack.onSuccess(useNatureBeans);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getNatureList(id), new ProgressSubscriber<List<UseNatureBean>>(onNextListener, mContext));
    }

    @Override
    public void getExecutionRate(int id, BaseModelCallBack<List<ExecutionRateBean>> callBack) {
        SubscriberOnNextListener<List<ExecutionRateBean>> onNextListener = new SubscriberOnNextListener<List<ExecutionRateBean>>() {
            @Override
            public void onNext(List<ExecutionRateBean> executionRateBeans) {
                callBack.onSuccess(executionRateBeans);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getCostRateList(id), new ProgressSubscriber<List<ExecutionRateBean>>(onNextListener, mContext));
    }

    @Override
    public void checkDeviceCode(String projectId, String deviceCode, MeterTypeBean type,BaseModelCallBack<MeterInfo> callBack) {
        // With a null type no request is sent and neither onSuccess nor onFailure is ever called,
        // so the caller gets no reply at all.
        if (type != null) {
            SubscriberOnNextListener<MeterInfo> onNextListener = new SubscriberOnNextListener<MeterInfo>() {
                @Override
                public void onNext(MeterInfo result) {
                    callBack.onSuccess(result);
                }

                @Override
                public void onError(String code, String msg) {
                    callBack.onFailure(msg);
                }
            };
            // The project id, the scanned device code and the meter type's id are sent in that
            // order.
            ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().checkDeviceCode(projectId, deviceCode,type.getId()), new ProgressSubscriber<MeterInfo>(onNextListener, mContext));
        }

    }

    @Override
    public void getMeterParent(Map<String, Object> map, BaseModelCallBack<MeterParentBean> back) {

    }

    @Override
    public void submitMeter(Map<String, Object> map, BaseModelCallBack<AddMeterBean> callBack) {
        SubscriberOnNextListener<AddMeterBean> onNextListener = new SubscriberOnNextListener<AddMeterBean>() {
            @Override
            public void onNext(AddMeterBean result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        // The caller's map is sent to submitMeter as it stands; this method adds no keys and
        // checks none.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().submitMeter(map), new ProgressSubscriber<AddMeterBean>(onNextListener, mContext));
    }


}
