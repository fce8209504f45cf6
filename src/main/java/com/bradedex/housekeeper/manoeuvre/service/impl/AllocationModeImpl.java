/*
 * Model side of the allocation screen. Each method wraps a request object in a subscriber, fires
 * the matching HttpMethods call, and forwards the outcome to the AllocationContract.Persenter
 * passed in. Four calls go through ProgressSubscriber, which needs the stored Context and hands
 * back unwrapped data or an error code and message. submitFeed instead uses a plain rx Subscriber
 * and unwraps HttpResult itself. Only the Context is kept between calls, so the calls need no
 * fixed order.
 */
package com.bradedex.housekeeper.manoeuvre.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.manoeuvre.bean.AllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPlanStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPreviousBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.AllocationContract;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.SubscriberOnNextListener;

import java.util.List;

import rx.Subscriber;

public class AllocationModeImpl implements AllocationContract.Model {
    /**
     * Handed to every ProgressSubscriber built here; it is set once in the constructor.
     */
    private Context context;
    public AllocationModeImpl(Context context){
        this.context=context;
    }

    /**
     * Loads the plan step list. A null list is dropped silently, so the presenter then gets
     * neither a next nor an error callback.
     */
    @Override
    public void getAllocation(HttpAllocationBean allocationBean, final AllocationContract.Persenter persenter) {
        SubscriberOnNextListener<List<AllocationBean>> subscriberOnNextListener=new SubscriberOnNextListener<List<AllocationBean>>(){
            @Override
            public void onNext(List<AllocationBean> allocationBeen) {
                if(allocationBeen!=null){
                    persenter.getAllocationListonNext(allocationBeen);
                }
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.getAllocationListonError(Code, msg);
            }
        };
        HttpMethods.getInstance().getplanStepList(new ProgressSubscriber<List<AllocationBean>>(subscriberOnNextListener, context), allocationBean);
    }

    /**
     * Loads resources of the previous step. Its errors reuse getAllocationListonError, so by the
     * callback alone the presenter cannot tell them apart from getAllocation failures.
     */
    @Override
    public void  previousStep(HttpPreviousBean httpAllocationBean, final AllocationContract.Persenter persenter){
        SubscriberOnNextListener<List<AllocationBean.ResourceListBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<AllocationBean.ResourceListBean>>() {
            @Override
            public void onNext(List<AllocationBean.ResourceListBean> stepBean) {
                if (stepBean != null){
                    persenter.getAllocationResourceListonNext(stepBean);
                }
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.getAllocationListonError(Code,msg);
            }
        };
        HttpMethods.getInstance().previousStep(new ProgressSubscriber<List<AllocationBean.ResourceListBean>>(subscriberOnNextListener,context),httpAllocationBean);

    }


    /**
     * Uses the same callbacks as getAllocation, so leader results also arrive through
     * getAllocationListonNext and the presenter must know which request it issued.
     */
    @Override
    public void getStepLeader(HttpAllocationBean allocationBean, final AllocationContract.Persenter persenter) {
        SubscriberOnNextListener<List<AllocationBean>> subscriberOnNextListener=new SubscriberOnNextListener<List<AllocationBean>>(){
            @Override
            public void onNext(List<AllocationBean> allocationBeen) {
                if(allocationBeen!=null){
                    persenter.getAllocationListonNext(allocationBeen);
                }
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.getAllocationListonError(Code, msg);
            }
        };
        HttpMethods.getInstance().getStepLeader(new ProgressSubscriber<List<AllocationBean>>(subscriberOnNextListener, context), allocationBean);
    }

    @Override
    public void setStepLeader(HttpPlanStepBean httpAllocationBean, final AllocationContract.Persenter persenter) {
        SubscriberOnNextListener<StepBean> subscriberOnNextListener=new SubscriberOnNextListener<StepBean>(){
            @Override
            public void onNext(StepBean stepBean) {
                    // Unlike the list calls, the step bean is passed on without a null check.
                    persenter.setStepLeaderNext(stepBean);
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.setStepLeaderError(Code, msg);
            }
        };
        HttpMethods.getInstance().setStepLeader(new ProgressSubscriber<StepBean>(subscriberOnNextListener, context), httpAllocationBean);
    }

    @Override
    public void submitFeed(HttpResourceBean httpAllocationBean, final AllocationContract.Persenter persenter) {
        // Plain Subscriber with no progress UI. onError gets only the Throwable, so the error is
        // reported with a fixed code and message.
        HttpMethods.getInstance().submitFeed(new Subscriber<HttpResult<StepBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                persenter.submitFeedError("400","提交失败");
            }

            @Override
            public void onNext(HttpResult<StepBean> o) {
                // As ProgressSubscriber does: success, or error code 1 or 200, passes the data on;
                // any other answer goes to submitFeedError with its code and message. o must not
                // be null.
                if (o.getSuccess() || "1".equals(o.getErrorCode()) || "200".equals(o.getErrorCode())) {
                    persenter.submitFeedNext(o.getData());
                } else {
                    persenter.submitFeedError(o.getErrorCode(), o.getErrorMessage());
                }
            }
        },httpAllocationBean);
    }
}
