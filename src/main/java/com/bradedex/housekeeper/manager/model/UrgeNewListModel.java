/*
 * Loads one page of new urge entries by sending the caller's params to
 * ManagerHttpMethods.getUrgeNewList through a ProgressSubscriber built from the stored context. A
 * non-null HttpResultPageBean of UrgeNewDetailBean goes to onSuccess, and an error message goes to
 * onFailure.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.UrgeNewListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNewListModel implements UrgeNewListConstract.Model {

    private Context context;

    public UrgeNewListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getUrgeNewList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {

        SubscriberOnNextListener<HttpResultPageBean<UrgeNewDetailBean>> onNextListener = new SubscriberOnNextListener<HttpResultPageBean<UrgeNewDetailBean>>() {

            @Override
            public void onNext(HttpResultPageBean<UrgeNewDetailBean> bean) {
                // The braceless if guards only the onSuccess line, so a null page calls no
                // callback.
                if (bean != null)
                    baseModelCallBack.onSuccess(bean);
            }

            @Override
            public void onError(String code, String error) {
                // The code argument is not forwarded; only the message reaches the caller.
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getUrgeNewList(new ProgressSubscriber<>(onNextListener, context), params);
    }
}
