/*
 * Three calls share one pattern: the caller builds the whole parameter map, and the model passes
 * it to an API method and relays the outcome. Unlike most patrol models, nothing from
 * getUserInfoMap is added here, so the caller must include any user fields the request needs.
 * getEvaluationList yields a list, while doRestartReport and doEvaluatePatrol yield a Boolean.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PatrolEvaluationListBean;
import com.bradedex.housekeeper.patrol.constract.PatrolEvaluationListContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.List;
import java.util.Map;

public class PatrolEvaluationListModel implements PatrolEvaluationListContract.Model{

    private Context context;

    public PatrolEvaluationListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getEvaluationList(Map<String, Object> map, final BaseModelCallBack<List<PatrolEvaluationListBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PatrolEvaluationListBean> >() {
            @Override
            public void onNext(List<PatrolEvaluationListBean> result) {
                // A null result is swallowed: neither onSuccess nor onFailure fires.
                if(result != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only the message reaches the caller; the error code is discarded.
                callBack.onFailure(message);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getEvaluationList(map),
                new ProgressSubscriber(onNextListener, context));
    }

    @Override
    public void doRestartReport(Map<String, Object> map, final BaseModelCallBack<Boolean> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // A null Boolean yields no callback, but false still reaches onSuccess, so
                // onSuccess alone does not mean the returned value was true.
                if(result != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().restartReport(map),
                new ProgressSubscriber(onNextListener, context));
    }

    @Override
    public void doEvaluatePatrol(Map<String, Object> map, final BaseModelCallBack<Boolean> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // Same rule as doRestartReport: false reaches onSuccess, while null reaches no
                // callback.
                if(result != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                // The error code is dropped here too; the callback sees only the message.
                callBack.onFailure(message);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().doEvaluatePatrol(map),
                new ProgressSubscriber(onNextListener, context));
    }
}
