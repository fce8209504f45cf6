/*
 * Wraps each patrol-result and report server request in a listener that forwards the response body
 * to the caller's BaseModelCallBack. Most calls go through ServiceGenerator with a
 * ProgressSubscriber built from the stored context; getReportType alone goes through
 * ReportHttpMethods and the report package's own listener and subscriber types. Every error path
 * passes only the message string to onFailure and drops the error code. This model never calls
 * onFinish, so callers cannot rely on it to end a request.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PatrolReportTypeBean;
import com.bradedex.housekeeper.patrol.bean.ReportEvaluationStateBean;
import com.bradedex.housekeeper.patrol.bean.UploadReportBean;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;
import com.bradedex.housekeeper.patrol.constract.UploadPatrolResultContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;

import java.util.List;
import java.util.Map;

public class UploadPatrolResultModel implements UploadPatrolResultContract.Model {
    /**
     * Held only to build each progress subscriber, so every request made through this model is
     * tied to the same context.
     */
    private Context context;

    public UploadPatrolResultModel(Context context) {
        this.context = context;
    }

    /**
     * Posts the whole result bean as the request body and hands the server's Boolean straight to
     * onSuccess; the callback is raw-typed here, so any value type is accepted.
     */
    @Override
    public void uploadPatrolResult(UploadResultBean resultBean, BaseModelCallBack callBack) {
        SubscriberOnNextListener<Boolean> listener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                callBack.onSuccess(isSuccess);
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        // getApiService builds the request, and toSubscribe attaches the subscriber, which calls
        // back into the listener above once the response or error arrives.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().uploadPatrolResult(resultBean), new ProgressSubscriber(listener, context));
    }

    /**
     * Sends the report as flat string key/value pairs rather than a bean, and returns the parsed
     * UploadReportBean unchanged.
     */
    @Override
    public void uploadReport(Map<String, String> params, BaseModelCallBack<UploadReportBean> callBack) {
        SubscriberOnNextListener<UploadReportBean> listener = new SubscriberOnNextListener<UploadReportBean>() {
            @Override
            public void onNext(UploadReportBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().doReports(params), new ProgressSubscriber(listener, context));
    }

    /**
     * Uses the report package's SubscriberOnNextListener, fully qualified to avoid clashing with
     * the imported http.progress one, because ReportProgressSubscriber takes that type and not the
     * one ServiceGenerator uses.
     */
    @Override
    public void getReportType(BaseModelCallBack<List<PatrolReportTypeBean>> callBack) {
        com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<List<PatrolReportTypeBean>> listener = new com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener<List<PatrolReportTypeBean>>() {
            @Override
            public void onNext(List<PatrolReportTypeBean> patrolReportTypeBeans) {
                callBack.onSuccess(patrolReportTypeBeans);
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        ReportProgressSubscriber<List<PatrolReportTypeBean>> subscriber = new ReportProgressSubscriber<>(listener, context);
        // ReportHttpMethods runs the request and drives the subscriber itself, so no toSubscribe
        // call is needed on this path; the second argument is a fixed literal.
        ReportHttpMethods.getInstance().getPatrolReportType((ReportProgressSubscriber) subscriber, "123");
    }

    /**
     * The restart, evaluate and state lookups below share one pattern: an Object-valued parameter
     * map goes out and the typed result comes back through onSuccess.
     */
    @Override
    public void doRestartReport(Map<String, Object> params, BaseModelCallBack<Boolean> callBack) {
        SubscriberOnNextListener<Boolean> listener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                callBack.onSuccess(isSuccess);
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().restartReport(params), new ProgressSubscriber<Boolean>(listener, context));
    }

    @Override
    public void doEvaluatePatrol(Map<String, Object> params, BaseModelCallBack<Boolean> callBack) {
        SubscriberOnNextListener<Boolean> listener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                callBack.onSuccess(isSuccess);
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().doEvaluatePatrol(params), new ProgressSubscriber(listener, context));
    }

    /**
     * getEvaluateState and getReportState return the same bean type but call different endpoints,
     * getEvaluateInfo and getReportInfo.
     */
    @Override
    public void getEvaluateState(Map<String, Object> params, BaseModelCallBack<ReportEvaluationStateBean> callBack) {
        SubscriberOnNextListener<ReportEvaluationStateBean> listener = new SubscriberOnNextListener<ReportEvaluationStateBean>() {
            @Override
            public void onNext(ReportEvaluationStateBean reportEvaluationStateBean) {
                callBack.onSuccess(reportEvaluationStateBean);
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getEvaluateInfo(params), new ProgressSubscriber(listener, context));
    }

    @Override
    public void getReportState(Map<String, Object> params, BaseModelCallBack<ReportEvaluationStateBean> callBack) {
        SubscriberOnNextListener<ReportEvaluationStateBean> listener = new SubscriberOnNextListener<ReportEvaluationStateBean>() {
            @Override
            public void onNext(ReportEvaluationStateBean reportEvaluationStateBean) {
                callBack.onSuccess(reportEvaluationStateBean);
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getReportInfo(params), new ProgressSubscriber(listener, context));
    }

    /**
     * Unlike the other Boolean calls, this one checks the result first.
     */
    @Override
    public void doEvaluateReport(Map<String, Object> params, BaseModelCallBack<Boolean> callBack) {
        SubscriberOnNextListener<Boolean> listener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // When the server result is null, neither onSuccess nor onFailure runs, so the
                // caller gets no callback for that response.
                if(isSuccess != null) {
                    callBack.onSuccess(isSuccess);
                }
            }

            @Override
            public void onError(String code, String e) {
                callBack.onFailure(e);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().doEvaluateReport(params), new ProgressSubscriber(listener, context));
    }
}
