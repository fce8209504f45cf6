/*
 * Loads a paged handling history and the detail of one task, routing both through
 * ManagerHttpMethods and a BaseModelCallBack. Each request pairs a SubscriberOnNextListener with a
 * ProgressSubscriber built from the stored context. A non-null result goes to onSuccess and an
 * error message goes to onFailure. A null result triggers no callback at all.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.housemanger.bean.CBHistoryBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.constract.UrgeHistoryConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeHistoryModel implements UrgeHistoryConstract.Model {
    private Context context;

    public UrgeHistoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void getHandleList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {

        // The page wrapper HttpResultPageBean is passed on whole, so the caller unpacks the
        // CBHistoryBean rows and any paging data itself.
        SubscriberOnNextListener<HttpResultPageBean<CBHistoryBean>> onNextListener = new SubscriberOnNextListener<HttpResultPageBean<CBHistoryBean>>() {
            @Override
            public void onNext(HttpResultPageBean<CBHistoryBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getHandlerlist(new ProgressSubscriber<>(onNextListener, context), params);
    }

    @Override
    public void getTaskDetail(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<UrgeDisposeDetailBean> onNextListener = new SubscriberOnNextListener<UrgeDisposeDetailBean>() {

            @Override
            public void onNext(UrgeDisposeDetailBean bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                // The error code parameter is ignored; only the message text reaches the caller.
                baseModelCallBack.onFailure(error);
            }
        };
        // Uses getUrgeDisposePerson with the caller's params, the same request
        // UrgeDisposeModel.getReminderList sends.
        ManagerHttpMethods.getInstance().getUrgeDisposePerson(new ProgressSubscriber<>(onNextListener, context), params);

    }
}
