/*
 * Loads the energy reading task list from the server. It wraps the caller's callback in a
 * listener, subscribes the getEnergyTaskList request through ServiceGenerator with a
 * ProgressSubscriber on the stored Context, and passes back the MeterListBean or the error
 * message.
 */
package com.bradedex.housekeeper.energy.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterListBean;
import com.bradedex.housekeeper.energy.constract.EnergyTaskListContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;

import java.util.Map;

public class EnergyTaskListModel implements EnergyTaskListContract.Model {
    private Context mContext;

    public EnergyTaskListModel(Context context) {
        this.mContext = context;
    }


    @Override
    public void getTaskList(Map<String, Object> params, BaseModelCallBack<MeterListBean> callBack) {
        SubscriberOnNextListener<MeterListBean> onNextListener = new SubscriberOnNextListener<MeterListBean>() {
            @Override
            public void onNext(MeterListBean meterListBeans) {
                callBack.onSuccess(meterListBeans);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        // params is forwarded as it stands, so paging or filter keys must be set by the caller.
        // The whole MeterListBean is delivered in a single onSuccess call.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getEnergyTaskList(params), new ProgressSubscriber<MeterListBean>(onNextListener, mContext));
    }
}
