/*
 * Loads the urge overview by sending the caller's map through ManagerHttpMethods.getUrgeOverView
 * with a ProgressSubscriber built from the stored context. A non-null UrgeOverViewBean is handed
 * to onSuccess, and a failure passes its message to onFailure.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.UrgeOverViewBean;
import com.bradedex.housekeeper.manager.constract.UrgeOverViewConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeOverViewModel implements UrgeOverViewConstract.Model {
    /**
     * Set once in the constructor; every request reuses it for its ProgressSubscriber.
     */
    private Context context;
    public UrgeOverViewModel(Context context) {
        this.context=context;
    }

    @Override
    public void getUrgeOverView(Map<String, RequestBody> map, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<UrgeOverViewBean> onNextListener = new SubscriberOnNextListener<UrgeOverViewBean>() {
            @Override
            public void onNext(UrgeOverViewBean bean) {
                // No callback fires when the overview comes back null.
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getUrgeOverView(new ProgressSubscriber<>(onNextListener,context),map);
    }
}
