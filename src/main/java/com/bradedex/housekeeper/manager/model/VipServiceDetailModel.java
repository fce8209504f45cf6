/*
 * Fetches one VIP service record for the form fields in map and passes it to the caller's
 * callback. A typed listener and the stored Context are wrapped in a ProgressSubscriber and handed
 * to the ManagerHttpMethods singleton. A non-null VipServiceBean goes to onSuccess and an error
 * message goes to onFailure, while a null reply triggers neither.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.constract.VipServiceDetailConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class VipServiceDetailModel implements VipServiceDetailConstract.Model {

    private Context context;

    public VipServiceDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getVipServiceDetail(Map<String, RequestBody> map, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<VipServiceBean> listener = new SubscriberOnNextListener<VipServiceBean>() {
            @Override
            public void onNext(VipServiceBean vipServiceBean) {
                if (null != vipServiceBean) {
                    baseModelCallBack.onSuccess(vipServiceBean);
                }
            }

            @Override
            public void onError(String statr, String message) {
                // The first error argument is dropped, and onFinish is never invoked by this
                // model.
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getVipServiceDetail(new ProgressSubscriber(listener, context), map);
    }
}
