/*
 * Loads one page of messages: getList passes its map of RequestBody parts unchanged to
 * getManagerMessageList on the shared ManagerHttpMethods instance and reports the result through a
 * BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageBean;
import com.bradedex.housekeeper.manager.constract.ManagerMessageConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerMessageModel implements ManagerMessageConstract.Model {

    private Context context;

    public ManagerMessageModel(Context context) {
        this.context = context;
    }

    /**
     * Always calls getManagerMessageList and delivers the page wrapper
     * HttpResultPageBean<ManagerMessageBean> rather than a bare list.
     */
    @Override
    public void getList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<HttpResultPageBean<ManagerMessageBean>> subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<ManagerMessageBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ManagerMessageBean> bean) {
                // A null page calls neither onSuccess nor onFailure.
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only the message reaches the caller; the code is dropped.
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getManagerMessageList(new ProgressSubscriber(subscriberOnNextListener,context),params);
    }
}
