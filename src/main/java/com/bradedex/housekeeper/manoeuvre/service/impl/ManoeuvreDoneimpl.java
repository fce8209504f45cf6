/*
 * Requests the done-manoeuvre list and the pending steps. Each request goes through
 * ProgressSubscriber with the stored Context and reports to its own pair of ManoeuvreListListener
 * callbacks.
 */
package com.bradedex.housekeeper.manoeuvre.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ListPendingStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.service.ManoeuvreDoneBiz;
import com.bradedex.housekeeper.manoeuvre.service.listener.ManoeuvreListListener;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.SubscriberOnNextListener;

import java.util.List;

public class ManoeuvreDoneimpl implements ManoeuvreDoneBiz {

    /**
     * Needed by every ProgressSubscriber here; set only in the constructor.
     */
    private Context context;
    public ManoeuvreDoneimpl(Context context){
        this.context=context;
    }
    /**
     * Fetches tasks through getTaskList. A null list triggers no callback at all, so the listener
     * hears nothing.
     */
    @Override
    public void getDoneList(HttpTaskBean httpTaskBean, final ManoeuvreListListener manoeuvreListener) {
        SubscriberOnNextListener<List<ManoeuvreTaskBean>> subscriberOnNextListener=new SubscriberOnNextListener<List<ManoeuvreTaskBean>>(){

            @Override
            public void onNext(List<ManoeuvreTaskBean> taskBeen) {
                if (taskBeen!=null){
                    manoeuvreListener.getManoeuvreListonNext(taskBeen);
                }
            }

            @Override
            public void onError(String Code, String msg) {
                manoeuvreListener.getManoeuvreListonError(Code, msg);
            }
        };
        HttpMethods.getInstance().getTaskList(new ProgressSubscriber<List<ManoeuvreTaskBean>>(subscriberOnNextListener, context),httpTaskBean);
    }

    /**
     * One listener serves both requests, but each request reports through its own next and error
     * methods, so their results land in separate callbacks.
     */
    @Override
    public void getlistPendingStep(ListPendingStepBean httpTaskBean, final ManoeuvreListListener manoeuvreListener) {
        SubscriberOnNextListener<StepBean> subscriberOnNextListener=new SubscriberOnNextListener<StepBean>(){

            @Override
            public void onNext(StepBean stepBeen) {
                // The step bean is forwarded even if null, unlike the task list above.
                manoeuvreListener.getlistPendingStepListonNext(stepBeen);
            }

            @Override
            public void onError(String Code, String msg) {
                manoeuvreListener.getlistPendingStepListonError(Code, msg);
            }
        };
        // The parameter named httpTaskBean is a ListPendingStepBean here and is sent unchanged.
        HttpMethods.getInstance().getlistPendingStep(new ProgressSubscriber<StepBean>(subscriberOnNextListener, context),httpTaskBean);
    }
}
