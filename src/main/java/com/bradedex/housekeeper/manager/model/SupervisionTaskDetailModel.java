/*
 * Loads a paged supervision task detail and submits a push, reporting both straight to the
 * SupervisionTaskDetailContract presenter. getSupervisionTaskDetail wraps its listener in a
 * ProgressSubscriber and calls onSupervisionTaskDetail with each non-null page. pushDBContent
 * wraps its listener in a PushSubscriber, calls getSupervise, and reports a non-null
 * PushResultBean through onPushDBContent. Both error paths end in the same onFail, so that call
 * alone does not tell the presenter which request failed.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.SupervisionDetailBean;
import com.bradedex.housekeeper.manager.constract.SupervisionTaskDetailContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;
import com.bradedex.housekeeper.manager.http.PushSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionTaskDetailModel implements SupervisionTaskDetailContract.IModel {
    private Context context;

    public SupervisionTaskDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getSupervisionTaskDetail(Map<String, RequestBody> map, final SupervisionTaskDetailContract.IPresenter iPresenter) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<HttpResultPageBean<SupervisionDetailBean>>() {
            @Override
            public void onNext(HttpResultPageBean<SupervisionDetailBean> httpResultPageBean) {
                // A null page reaches neither onSupervisionTaskDetail nor onFail.
                if (httpResultPageBean != null) {
                    iPresenter.onSupervisionTaskDetail(httpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                iPresenter.onFail(error);
            }
        };

        ManagerHttpMethods.getInstance().getSupervisionTaskDetail(new ProgressSubscriber<HttpResultPageBean<SupervisionDetailBean>>(listener, context), map);
    }

    @Override
    public void pushDBContent(Map<String, RequestBody> map, final SupervisionTaskDetailContract.IPresenter iPresenter) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<PushResultBean>() {
            @Override
            public void onNext(PushResultBean pushResultBean) {
                // A null push result is dropped without any call to the presenter.
                if (pushResultBean != null) {
                    iPresenter.onPushDBContent(pushResultBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                iPresenter.onFail(error);
            }
        };
        //督办
        ManagerHttpMethods.getInstance().getSupervise(new PushSubscriber<PushResultBean>(listener, context), map);
    }
}
