/*
 * Requests the task-centre order list and task reminders through the SBXJHttpMethods singleton on
 * behalf of a TaskCenterContract presenter. Each method wraps a listener in an
 * SBXJProgressSubscriber built with the stored Context. Successes go to onTaskCenterList or
 * onTaskReminder, and all failures go to the shared onNetFail with errorCode and msg unchanged.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDataBean;
import com.bradedex.housekeeper.sbxj.bean.TaskReminderBean;
import com.bradedex.housekeeper.sbxj.contract.TaskCenterContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class TaskCenterModel implements TaskCenterContract.IModel {
    private Context context;

    public TaskCenterModel(Context context) {
        this.context = context;
    }


    /**
     * Named getGrabOrderList, but it calls getTaskCenterList on the HTTP layer, forwarding the
     * params map as given.
     */
    @Override
    public void getGrabOrderList(Map<String, String> params, final TaskCenterContract.IPresenter presenter) {
        SubscriberOnNextListener<TaskCenterDataBean> onNextListener = new SubscriberOnNextListener<TaskCenterDataBean>() {

            @Override
            public void onNext(TaskCenterDataBean taskCenterDataBeen) {
                presenter.onTaskCenterList(taskCenterDataBeen);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onNetFail(errorCode, msg);
            }
        };
        SBXJProgressSubscriber<TaskCenterDataBean> subscriber = new SBXJProgressSubscriber<TaskCenterDataBean>(onNextListener, context);
        SBXJHttpMethods.getInstance().getTaskCenterList(subscriber, params);
    }

    /**
     * The reminder bean is delivered to the presenter exactly as received, with no check made on
     * it first.
     */
    @Override
    public void getTaskReminder(Map<String, String> params, final TaskCenterContract.IPresenter presenter) {
        SubscriberOnNextListener<TaskReminderBean> onNextListener = new SubscriberOnNextListener<TaskReminderBean>() {

            @Override
            public void onNext(TaskReminderBean taskReminderBean) {
                presenter.onTaskReminder(taskReminderBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onNetFail(errorCode, msg);
            }
        };
        SBXJProgressSubscriber<TaskReminderBean> subscriber = new SBXJProgressSubscriber<TaskReminderBean>(onNextListener, context);
        SBXJHttpMethods.getInstance().getTaskReminder(subscriber, params);
    }
}
