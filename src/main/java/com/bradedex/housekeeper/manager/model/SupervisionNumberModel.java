/*
 * Loads supervision counts through three independent requests: a single TaskNumberBean, a list of
 * UrgeTaskNumberBean and a list of LawsuitTaskNumberBean. Each method builds its own listener and
 * wraps it with the stored Context in a typed ProgressSubscriber. It then passes that subscriber,
 * with the caller's request map, to the matching ManagerHttpMethods call. All three report to a
 * raw BaseModelCallBack, so the caller has to cast the success value to the type of the request it
 * made. The requests share no state beyond the Context.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.TaskNumberBean;
import com.bradedex.housekeeper.manager.bean.UrgeTaskNumberBean;
import com.bradedex.housekeeper.manager.constract.SupervisionNumberConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionNumberModel implements SupervisionNumberConstract.Model {
    private Context context;

    public SupervisionNumberModel(Context context) {
        this.context = context;
    }

    @Override
    public void getTaskNumber(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<TaskNumberBean>() {
            @Override
            public void onNext(TaskNumberBean taskNumberBean) {
                // A null count object produces no callback at all.
                if (taskNumberBean != null) {
                    baseModelCallBack.onSuccess(taskNumberBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getTaskNumber(new ProgressSubscriber<TaskNumberBean>(listener, context), map);

    }

    @Override
    public void getUrgeTaskNumberList(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<UrgeTaskNumberBean>>() {
            @Override
            public void onNext(List<UrgeTaskNumberBean> list) {
                // Lists are forwarded whole, empty ones included; only null is filtered out.
                if (list != null) {
                    baseModelCallBack.onSuccess(list);
                }
            }

            @Override
            public void onError(String code, String error) {
                // As in the other requests, the error code is discarded and only the message
                // string reaches the caller.
                baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getUrgeTaskNumberList(new ProgressSubscriber<List<UrgeTaskNumberBean>>(listener, context), map);

    }

    @Override
    public void getLawsuitTaskNumberList(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<LawsuitTaskNumberBean>>() {
            @Override
            public void onNext(List<LawsuitTaskNumberBean> list) {
                if (list != null) {
                    baseModelCallBack.onSuccess(list);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getLawsuitTaskNumberList(new ProgressSubscriber<List<LawsuitTaskNumberBean>>(listener, context), map);

    }
}
