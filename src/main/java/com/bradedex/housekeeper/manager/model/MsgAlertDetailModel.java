/*
 * Loads one task-timeout alert for the alert detail page by passing the request params to
 * ManagerHttpMethods.getMsgAlertDetail. The single method wraps a listener in a ProgressSubscriber
 * built from the stored Context. It reports the TaskTimeoutAlertBean through the
 * BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.TaskTimeoutAlertBean;
import com.bradedex.housekeeper.manager.constract.MsgAlertDetailContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * ---------------------------------------
 * 提醒详情页
 * ---------------------------------------
 */

public class MsgAlertDetailModel implements MsgAlertDetailContract.Model {
    private Context context;

    public MsgAlertDetailModel(Context context) {
        this.context = context;
    }

    /**
     * A null alert yields no callback at all. Errors pass only the message to onFailure; the code
     * is dropped.
     */
    @Override
    public void getMsgAlertDetail(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<TaskTimeoutAlertBean>() {
            @Override
            public void onNext(TaskTimeoutAlertBean taskTimeoutAlertBean) {
                if (taskTimeoutAlertBean != null) {
                    baseModelCallBack.onSuccess(taskTimeoutAlertBean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getMsgAlertDetail(new ProgressSubscriber(onNextListener, context), params);
    }
}
