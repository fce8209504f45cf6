/*
 * Sends the message page's requests through HttpMethods (sorted parameters signed by
 * MyApplication.createSign) and hands the answers to the listener.
 */
package com.bradedex.housekeeper.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.bean.PersonalTaskBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.biz.MsgFragmentBiz;
import com.bradedex.housekeeper.service.listener.MsgFragmentListener;

import java.util.SortedMap;

public class MsgFragmentImpl implements MsgFragmentBiz {
    private Context context;

    public MsgFragmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public void requestMsgList(SortedMap<String, String> map, final MsgFragmentListener listener) {
        SubscriberOnNextListener<MsgBean> onNext = new SubscriberOnNextListener<MsgBean>() {
            @Override
            public void onNext(MsgBean bean) {
                listener.requestMsgListNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.requestMsgListError(code, msg);
            }
        };
        HttpMethods.getInstance().getMsgList(new ProgressSubscriber<MsgBean>(onNext, context, false), map, MyApplication.createSign(map));
    }

    @Override
    public void requestMsgData(SortedMap<String, String> map, final MsgFragmentListener listener) {
        SubscriberOnNextListener<PersonalTaskBean> onNext = new SubscriberOnNextListener<PersonalTaskBean>() {
            @Override
            public void onNext(PersonalTaskBean bean) {
                listener.requestMsgDataNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.requestMsgDataError(code, msg);
            }
        };
        HttpMethods.getInstance().getTaskNum(new ProgressSubscriber<PersonalTaskBean>(onNext, context, false), map, MyApplication.createSign(map));
    }

    @Override
    public void updateReadStatus(SortedMap<String, String> map, final int pos, final MsgFragmentListener listener) {
        SubscriberOnNextListener<AppHandleInfo> onNext = new SubscriberOnNextListener<AppHandleInfo>() {
            @Override
            public void onNext(AppHandleInfo info) {
                listener.updateReadStatusNext(pos);
            }

            @Override
            public void onError(String code, String msg) {
                listener.requestMsgListError(code, msg);
            }
        };
        HttpMethods.getInstance().updateReadStatus(new ProgressSubscriber<AppHandleInfo>(onNext, context, false), map, MyApplication.createSign(map));
    }
}
