/*
 * Model for the judge step. execute posts a step result and passes the returned StepBean or error
 * to the presenter, while reportGps sends a position and only logs the reply. Both calls go
 * through ProgressSubscriber with the Context given at construction.
 */
package com.bradedex.housekeeper.manoeuvre.service.impl;

import android.content.Context;
import android.util.Log;

import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.JudgeContract;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.SubscriberOnNextListener;

public class JudgeModeImpl implements JudgeContract.Model {
    /**
     * Package-private and set once; ProgressSubscriber needs it.
     */
    Context context;

    public JudgeModeImpl(Context content){
        this.context=content;

    }

    /**
     * Passes the StepBean through without a null check; errors keep the code and message from
     * ProgressSubscriber.
     */
    @Override
    public void execute(HttpResourceBean httpResourceBean, final JudgeContract.Persenter persenter) {
        SubscriberOnNextListener<StepBean> subscriberOnNextListener = new SubscriberOnNextListener<StepBean>() {
            @Override
            public void onNext(StepBean stepBean) {
                persenter.executeNext(stepBean);
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.executeError(Code,msg);
            }
        };
        HttpMethods.getInstance().execute(new ProgressSubscriber<StepBean>(subscriberOnNextListener,context),httpResourceBean);
    }

    /**
     * The reply reaches nothing but the presenter-free log, so a failed report shows only under
     * the gps2 tag.
     */
    @Override
    public void reportGps(GpsBean gpsBean) {
        SubscriberOnNextListener<String> subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                Log.d("gps2","reportGps info: "+string);
            }
            @Override
            public void onError(String Code, String msg) {
                Log.d("gps2","reportGps Code: "+Code+" Msg: "+msg);
            }
        };
        HttpMethods.getInstance().reportGps(new ProgressSubscriber<String>(subscriberOnNextListener, context), gpsBean);
    }
}
