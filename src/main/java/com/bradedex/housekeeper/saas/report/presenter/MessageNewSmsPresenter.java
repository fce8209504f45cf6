/*
 * Loads new-message reminders. getMessageList adds the common SMS fields to the caller's parameter
 * map, signs the map, and posts it through HttpMethods3 with a ProgressSubscriber. That subscriber
 * forwards success or error to the attached view. The view is checked when each result arrives,
 * not when the request starts.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsManagementNewPresent;
import com.bradedex.housekeeper.saas.report.bean.MessageNewSmsBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods3;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.view.MessageNewSmsView;

import java.util.SortedMap;

/**
 * 消息提醒
 */

public class MessageNewSmsPresenter extends BasePresenter<MessageNewSmsView> {
    public void getMessageList(SortedMap<String, String> param, Activity context) {
        // This must run before signing, because createSign below covers whatever the map holds at
        // that point; the caller's map is changed in place.
        SmsManagementNewPresent.getCommonSmsParam(param,context);

        // A new anonymous listener is built on every call and reads mView only when the result
        // comes back.
        SubscriberOnNextListener<MessageNewSmsBean> getMessageListOnNext = new SubscriberOnNextListener<MessageNewSmsBean>() {
            @Override
            public void onNext(MessageNewSmsBean messageNewSmsBean) {
                if (mView != null) {
                    mView.onSuccess(messageNewSmsBean);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                if (mView != null) {
                    mView.onError(errorCode,msg);
                }
            }
        };
        //传集团签名
                 HttpMethods3.getInstance().getPatrolPushNew(
                new ProgressSubscriber<MessageNewSmsBean>(getMessageListOnNext, context
                        , false), param, SignHousing.createSign(param));
    }
}
