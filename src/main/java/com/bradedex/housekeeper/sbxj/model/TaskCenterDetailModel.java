/*
 * Loads task-centre detail data for a TaskCenterDetailContract presenter through three independent
 * requests on the SBXJHttpMethods singleton: the task detail, the inspection count and the
 * start-task handling. Each request builds its own SBXJProgressSubscriber around the stored
 * Context and a listener that routes the typed bean to a matching presenter method. Every failure,
 * whichever request it came from, arrives at the same onNetFail, so the presenter must use the
 * code or message to tell them apart. No call depends on another having run first.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.StartTaskBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.bean.TaskNumberBean;
import com.bradedex.housekeeper.sbxj.contract.TaskCenterDetailContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class TaskCenterDetailModel implements TaskCenterDetailContract.IModel {
    /**
     * Passed to each subscriber built here and not used otherwise.
     */
    private Context context;

    public TaskCenterDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getTaskDetail(Map<String, String> map, final TaskCenterDetailContract.IPresenter presenter) {
        SubscriberOnNextListener<TaskCenterDetailBean> onNextListener = new SubscriberOnNextListener<TaskCenterDetailBean>() {
            @Override
            public void onNext(TaskCenterDetailBean taskCenterDetailBean) {
                presenter.onTaskDetail(taskCenterDetailBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onNetFail(errorCode, msg);
            }
        };
        SBXJProgressSubscriber<TaskCenterDetailBean> subscriber = new SBXJProgressSubscriber<TaskCenterDetailBean>(onNextListener, context);
        SBXJHttpMethods.getInstance().getTaskCenterDetail(subscriber, map);
    }

    @Override
    public void getInspectionsNumber(Map<String, String> params, final TaskCenterDetailContract.IPresenter presenter) {
        SubscriberOnNextListener<TaskNumberBean> onNextListener = new SubscriberOnNextListener<TaskNumberBean>() {
            @Override
            public void onNext(TaskNumberBean taskNumberBean) {
                presenter.onInspectionsNumber(taskNumberBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onNetFail(errorCode, msg);
            }
        };
        SBXJProgressSubscriber<TaskNumberBean> subscriber = new SBXJProgressSubscriber<TaskNumberBean>(onNextListener, context);
        SBXJHttpMethods.getInstance().getInspectionsNumber(subscriber, params);
    }

    @Override
    public void getStartTaskHandle(Map<String, String> params, final TaskCenterDetailContract.IPresenter presenter) {
        SubscriberOnNextListener<StartTaskBean> onNextListener = new SubscriberOnNextListener<StartTaskBean>() {
            @Override
            public void onNext(StartTaskBean startTaskBean) {
                presenter.onStartTaskHandle(startTaskBean);
            }

            // Unlike the other two requests, the received errorCode is dropped and a fixed literal
            // code is forwarded with the message. The presenter therefore sees the same code for
            // every start-task failure.
            @Override
            public void onError(String errorCode, String msg) {
                presenter.onNetFail("0x2100", msg);
            }
        };
        SBXJProgressSubscriber<StartTaskBean> subscriber = new SBXJProgressSubscriber<StartTaskBean>(onNextListener, context);
        SBXJHttpMethods.getInstance().getStartTaskDetail(subscriber, params);
    }
}
