/*
 * Posts a comment and loads the label list for the comment screen. Both methods build a listener
 * that forwards the reply to the presenter. Each wraps that listener in a ReportProgressSubscriber
 * with the stored Context and passes it to the matching ReportHttpMethods call.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportCommentContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.LabelBean;

import java.util.List;
import java.util.Map;

public class ReportCommentModelImpl implements ReportCommentContract.Model {
    private Context context;
    public ReportCommentModelImpl(Context context){
        this.context=context;
    }
    @Override
    public void addPostItComments(Map<String, String> params, final ReportCommentContract.Persenter listener) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // The String payload from the comment call is discarded, so the presenter learns
                // only that the call succeeded.
                listener.addPostItCommentsNext();
            }

            @Override
            public void onError(String errorCode, String msg) {
                // A failed post goes to the presenter's general onError, while a failed label
                // fetch below uses onGetLabelDataError, so the presenter can tell the two failures
                // apart.
                listener.onError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().comment(new ReportProgressSubscriber(nextListener,context),params);
    }

    @Override
    public void getLabelsData(final ReportCommentContract.Persenter listener) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<List<LabelBean>>() {
            @Override
            public void onNext(List<LabelBean> listBeans) {
                listener.getLabelDataNext(listBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onGetLabelDataError(errorCode, msg);

            }
        };
        // The call takes only the subscriber, so the label list is always fetched as a whole with
        // no filter parameters.
        ReportHttpMethods.getInstance().getLabelsData(new ReportProgressSubscriber(nextListener,context));
    }
}
