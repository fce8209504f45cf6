/*
 * Loads a page of VIP service history for the form fields in map and forwards it to the caller.
 * The request goes through the ManagerHttpMethods singleton with a ProgressSubscriber built from a
 * typed listener and the stored Context. A non-null reply reaches onSuccess and an error message
 * reaches onFailure.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.constract.VipServiceHistoryListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class VipServiceHistoryListModel implements VipServiceHistoryListConstract.Model {

    private Context context;

    public VipServiceHistoryListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getHistoryList(Map<String, RequestBody> map, BaseModelCallBack baseModelCallBack) {
        // The reply is a HttpResultPageBean of VipServiceBean items and is passed on whole,
        // without unwrapping its items.
        SubscriberOnNextListener<HttpResultPageBean<VipServiceBean>> listener = new SubscriberOnNextListener<HttpResultPageBean<VipServiceBean>>() {
            @Override
            public void onNext(HttpResultPageBean<VipServiceBean> vipServiceHttpResultPageBean) {
                if (null != vipServiceHttpResultPageBean) {
                    baseModelCallBack.onSuccess(vipServiceHttpResultPageBean);
                }
            }

            @Override
            public void onError(String statr, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getHistoryList(new ProgressSubscriber(listener, context), map);
    }
}
