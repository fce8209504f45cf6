/*
 * Sends the backlog-detail requests through the HttpMethods singleton and routes each outcome to
 * the presenter passed in. Each call builds an anonymous SubscriberOnNextListener and wraps it in
 * a ProgressSubscriber with the stored context. It then hands the subscriber and the caller's form
 * map to HttpMethods. Successes go to the presenter's matching Next method and errors to its Error
 * method.
 */
package com.bradedex.housekeeper.environment.model;

import android.content.Context;

import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.environment.constract.BacklogDetailConstract;
import com.bradedex.housekeeper.environment.http.HttpMethods;
import com.bradedex.housekeeper.environment.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.environment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;

import java.util.List;
import java.util.Map;

public class BacklogDetailModel implements BacklogDetailConstract.Model {
    /**
     * Passed to every ProgressSubscriber so that network failures can show a toast.
     */
    public Context context;

    public BacklogDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void Submit(Map<String, String> map, final BacklogDetailConstract.Persenter persenter) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean bean) {
                // A null result is dropped, so the presenter hears nothing at all for it.
                if (bean != null){
                    persenter.SubmitResultNext(bean);
                }
            }

            @Override
            public void onError(String errorcode, String msg) {
                persenter.SubmitResultError(errorcode, msg);
            }
        };
        HttpMethods.getInstance().BacklogDetail(new ProgressSubscriber<>(onNextListener, context), map);
    }

    @Override
    public void getReturnPushListAndInfo(Map<String, String> map, final BacklogDetailConstract.Persenter persenter) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<List<ReturnPushInfoListBean>>>() {
            @Override
            public void onNext(HttpResult<List<ReturnPushInfoListBean>> bean) {
                // A result whose success flag is false is dropped silently rather than reported as
                // an error. Only getData() of a successful result reaches the presenter.
                if (bean != null && bean.getSuccess()){
                    persenter.getReturnPushListAndInfoNext(bean.getData());
                }
            }

            @Override
            public void onError(String errorcode, String msg) {
                persenter.getReturnPushListAndInfoError(errorcode, msg);
            }
        };
        HttpMethods.getInstance().getReturnPushListAndInfo(new ProgressSubscriber<>(onNextListener, context), map);
    }

    @Override
    public void editReadNext(Map<String, String> map, final BacklogDetailConstract.Persenter persenter) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> bean) {
                // Unlike the list call, the success flag itself is forwarded, so a false result
                // still reaches the presenter.
                if (bean != null ){
                    persenter.editReadNext(bean.getSuccess());
                }
            }

            @Override
            public void onError(String errorcode, String msg) {
                persenter.editReadNextError(errorcode, msg);
            }
        };
        // The presenter is captured by the listener, so it receives callbacks for as long as the
        // request stays subscribed.
        HttpMethods.getInstance().editRead(new ProgressSubscriber<>(onNextListener, context), map);
    }


}
