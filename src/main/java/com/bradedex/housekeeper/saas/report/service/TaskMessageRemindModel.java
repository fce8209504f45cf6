/*
 * Fetches a page of TaskMsgRemindBean items for the TaskRemindListContract model.
 * getTaskRemindList passes a map of okhttp RequestBody parts to the ManagerHttpMethods singleton
 * through the manager package's ProgressSubscriber and reports through BaseModelCallBack. A null
 * page bean triggers neither onSuccess nor onFailure, so the caller gets no callback in that case.
 * On error only the message reaches onFailure, and the code is dropped.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.bean.TaskMsgRemindBean;
import com.bradedex.housekeeper.saas.report.view.TaskRemindListContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskMessageRemindModel implements TaskRemindListContract.Model {

    private Context context;

    public TaskMessageRemindModel(Context context) {
        this.context = context;
    }

    @Override
    public void getTaskRemindList(Map<String, RequestBody> queryParamsBody, final BaseModelCallBack callBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<HttpResultPageBean<TaskMsgRemindBean>>() {
            @Override
            public void onNext(HttpResultPageBean<TaskMsgRemindBean> bean) {
                if (null != bean) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                callBack.onFailure(msg);
            }
        };

        // Uses the two-argument ProgressSubscriber from the manager http package, not the report
        // package's three-argument one used by the Impl classes.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(listener, context);
        ManagerHttpMethods.getInstance().getTaskMsgRemindList(progressSubscriber, queryParamsBody);
    }
}
