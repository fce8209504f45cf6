/*
 * Fetches a meter's parent meter data from the energy API. The caller's map is sent to
 * getMeterParent through ServiceGenerator with a ProgressSubscriber on the stored Context. The
 * resulting MeterParentBean, or only the error message, is handed back through the caller's
 * BaseModelCallBack.
 */
package com.bradedex.housekeeper.energy.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.constract.ParentMeterContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;

import java.util.Map;

public class ParentMeterModel  implements ParentMeterContract.Model{
    private Context mContext;

    public ParentMeterModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getMeterParent(Map<String, Object> map, boolean isShow,BaseModelCallBack<MeterParentBean> callBack) {
        SubscriberOnNextListener<MeterParentBean> onNextListener = new SubscriberOnNextListener<MeterParentBean>() {
            @Override
            public void onNext(MeterParentBean meterListBeans) {
                callBack.onSuccess(meterListBeans);
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };
        // The request is built from map alone. Success returns the MeterParentBean unchanged, and
        // failure drops the error code.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getMeterParent(map), new ProgressSubscriber<MeterParentBean>(onNextListener, mContext));

    }
}
