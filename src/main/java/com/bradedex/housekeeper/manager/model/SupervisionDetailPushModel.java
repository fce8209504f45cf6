/*
 * Backs a supervision detail screen with three independent requests: a list of
 * SupervisionTaskCheckedBean, a push that returns a PushResultBean, and a detail lookup that
 * returns an UrgeDisposeDetailBean. Each method builds a listener that forwards non-null results
 * to the raw BaseModelCallBack and passes only the error text to onFailure. It then hands that
 * listener to the ManagerHttpMethods singleton inside a subscriber bound to the stored Context.
 * The two reads use ProgressSubscriber and the push uses PushSubscriber, so the subscriber class
 * is chosen per request.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.SupervisionTaskCheckedBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.constract.SupervisionDetailPushContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;
import com.bradedex.housekeeper.manager.http.PushSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionDetailPushModel implements SupervisionDetailPushContract.Model {
    private Context context;

    public SupervisionDetailPushModel(Context context) {
        this.context = context;
    }

    @Override
    public void getSupervisionList(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<SupervisionTaskCheckedBean>>() {
            @Override
            public void onNext(List<SupervisionTaskCheckedBean> result) {
                // A null list triggers neither callback; an empty list is reported as success.
                if (result != null) {
                    baseModelCallBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getSupervisionList(new ProgressSubscriber<List<SupervisionTaskCheckedBean>>(listener, context), map);
    }

    @Override
    public void getPushSupervision(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<PushResultBean>() {
            @Override
            public void onNext(PushResultBean result) {
                if (result != null) {
                    baseModelCallBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // The push is wrapped in PushSubscriber rather than ProgressSubscriber. The listener it
        // carries has the same shape, so the callback sees the same success and failure calls as
        // for the reads.
        ManagerHttpMethods.getInstance().getPushSupervision(new PushSubscriber<PushResultBean>(listener, context), map);
    }

    @Override
    public void getSupervisionTaskDetail(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<UrgeDisposeDetailBean>() {
            @Override
            public void onNext(UrgeDisposeDetailBean result) {
                if (result != null) {
                    baseModelCallBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // getSupervisionTaskDetail is routed to getUrgeDisposePerson, and the
        // UrgeDisposeDetailBean it yields is passed on unchanged.
        ManagerHttpMethods.getInstance().getUrgeDisposePerson(new ProgressSubscriber<UrgeDisposeDetailBean>(listener, context), map);
    }
}
