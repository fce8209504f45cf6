/*
 * Carries out the server actions of the report detail screen: loading the detail, submitting a
 * label or a helper, changing time, duty, type and location, pushChange, paidChange, uploading a
 * signature and fetching a FlowInfoBean through getSrcIsMust. Every method follows one pattern. An
 * anonymous listener maps onNext and onError to presenter callbacks, gets wrapped with the stored
 * Context in a new ReportProgressSubscriber, and the matching ReportHttpMethods call starts.
 * Nothing is returned. Several actions share one callback pair, so the presenter must keep track
 * of which request it issued.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportDetailContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.SubmitLabel;

import java.util.Map;

public class ReportDetailModelImpl implements ReportDetailContract.Model {
    /**
     * Passed to every ReportProgressSubscriber, so all requests from one instance use the same
     * Context.
     */
    private Context context;

    public ReportDetailModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getDetailInfo(String id, String taskId, final ReportDetailContract.Persenter listener) {
        // Raw declaration, so the DataBean type is checked only when the reply reaches onNext.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<ReportDetailInfoBean.DataBean>() {
            @Override
            public void onNext(ReportDetailInfoBean.DataBean dataBean) {
                listener.onDetailInfoNext(dataBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onDetailInfoError(errorCode, msg);
            }
        };
        ReportHttpMethods.getInstance().getReportDetail(new ReportProgressSubscriber(nextListener, context), id, taskId);

    }

    @Override
    public void submitLabel(SubmitLabel params, final ReportDetailContract.Persenter listener) {
        // The Boolean payload is never inspected, so any onNext call counts as success and reaches
        // onSubmitNext, whatever its value.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                listener.onSubmitNext();
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onSubmitError(errorCode, msg);
            }
        };
        ReportHttpMethods.getInstance().submitLabel(new ReportProgressSubscriber(nextListener, context), params);

    }

    public void submitHelper(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                listener.onSubmitNext();
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onSubmitError(errorCode, msg);
            }
        };
        ReportHttpMethods.getInstance().submitHelper(new ReportProgressSubscriber(nextListener, context), params);
    }

    @Override
    public void changeTime(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        // As with submitLabel, the Boolean reply is ignored and any onNext call means success.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                listener.onChangeTimeNext();
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onChangeTimeError(errorCode, msg);
            }
        };
        ReportHttpMethods.getInstance().changeTime(new ReportProgressSubscriber(nextListener, context), params);
    }

    @Override
    public void changeDuty(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        // Same handling as changeTime: the Boolean payload is dropped and only the onChangeDuty
        // callbacks fire.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                listener.onChangeDutyNext();
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onChangeDutyError(errorCode, msg);
            }
        };
        ReportHttpMethods.getInstance().changeDuty(new ReportProgressSubscriber(nextListener, context), params);
    }

    @Override
    public void changeType(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        // Unlike the Boolean actions, this one hands the ModifyReportBean reply on, so the
        // presenter receives the server's response object.
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<ModifyReportBean>() {
            @Override
            public void onNext(ModifyReportBean o) {
                listener.onChangeTypeNext(o);

            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onChangeTypeError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().changeType(new ReportProgressSubscriber(nextListener,context),params);
    }

    @Override
    public void changeLocation(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        // Success and failure go to the onChangeLocation callbacks, which pushChange and
        // paidChange below also use.
        SubscriberOnNextListener nextListener =new SubscriberOnNextListener<ModifyReportBean>() {
            @Override
            public void onNext(ModifyReportBean o) {
                listener.onChangeLocationNext(o);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onChangeLocationError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().changeLocation(new ReportProgressSubscriber(nextListener,context),params);


    }

    @Override
    public void pushChange(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        // Reports through onChangeLocationNext and onChangeLocationError rather than a callback
        // pair of its own, so a presenter that also issues changeLocation sees both results arrive
        // in the same methods.
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<ModifyReportBean>() {
            @Override
            public void onNext(ModifyReportBean o) {
                listener.onChangeLocationNext(o);

            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onChangeLocationError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().pushChange(new ReportProgressSubscriber(nextListener,context),params);
    }

    @Override
    public void paidChange(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        // paidChange uses the changeLocation callbacks too, so three different actions end in the
        // same presenter method.
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<ModifyReportBean>() {
            @Override
            public void onNext(ModifyReportBean o) {
                listener.onChangeLocationNext(o);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onChangeLocationError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().paidChange(new ReportProgressSubscriber(nextListener,context),params);
    }

    @Override
    public void uploadSignature(String url, final ReportDetailContract.Persenter listener, Map<String, String> params) {
        // The String reply is passed unchanged to uploadSignatureNext. url and params go to the
        // HTTP call exactly as given, with the subscriber placed first.
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                listener.uploadSignatureNext(o);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.uploadSignatureError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().uploadSignature(new ReportProgressSubscriber(nextListener,context),url,params);

    }

    /**
     * This method is not in the contract interface, so callers need the concrete type. The
     * FlowInfoBean reply goes to onGetSrcIsMustNext and failures go to onGetSrcIsMustError.
     */
    public void getSrcIsMust(Map<String, String> params, final ReportDetailContract.Persenter listener) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<FlowInfoBean>() {
            @Override
            public void onNext(FlowInfoBean o) {
                listener.onGetSrcIsMustNext(o);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onGetSrcIsMustError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().getSrcIsMust(new ReportProgressSubscriber(nextListener,context),params);

    }
}
