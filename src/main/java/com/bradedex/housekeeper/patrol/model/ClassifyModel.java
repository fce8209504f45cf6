/*
 * Fetches category lists from the patrol API and relays them to a caller-supplied callback. Each
 * method builds an anonymous listener that sends a non-null result to onSuccess and an error to
 * onFailure. It then hands the API call, plus a ProgressSubscriber wrapping that listener and the
 * stored context, to ServiceGenerator.toSubscribe. Results therefore arrive asynchronously through
 * the callback, never as a return value.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.constract.ClassifyContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.List;

public class ClassifyModel implements ClassifyContract.Model {

    /**
     * Context given to every ProgressSubscriber this model creates; it is set once in the
     * constructor and never replaced.
     */
    private Context context;

    public ClassifyModel(Context context) {
        this.context = context;
    }

    @Override
    public void getClassifyList(final BaseModelCallBack<List<ClassifyBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ClassifyBean>>() {
            @Override
            public void onNext(List<ClassifyBean> resultString) {
                // A null list triggers neither onSuccess nor onFailure, so the caller gets no
                // callback at all in that case.
                if (resultString != null) {
                    callBack.onSuccess(resultString);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only the message reaches the caller; the error code is dropped.
                callBack.onFailure(message);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getClassifyList(),
                new ProgressSubscriber(onNextListener, context));
    }

    @Override
    public void searchClassifyList(String classifyName, final BaseModelCallBack<List<ClassifyBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ClassifyBean>>() {
            @Override
            public void onNext(List<ClassifyBean> typeList) {
                if (typeList != null) {
                    callBack.onSuccess(typeList);
                }
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // The search term goes to searchClassifyBean unchanged, with no trimming or empty check
        // here.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().searchClassifyBean(classifyName),
                new ProgressSubscriber(onNextListener, context));

    }
}
