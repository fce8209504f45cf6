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
import com.bradedex.housekeeper.utils.CommonlyUtils;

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
        HttpMethods.getInstance().requestMsgList(new ProgressSubscriber<MsgBean>(onNext, context, false), map, MyApplication.createSign(map));
    }

    /**
     * The counts come from the whole message list: unread (status "0") are pending, read ones
     * processed.
     */
    @Override
    public void requestMsgData(SortedMap<String, String> map, final MsgFragmentListener listener) {
        SubscriberOnNextListener<MsgBean> onNext = new SubscriberOnNextListener<MsgBean>() {
            @Override
            public void onNext(MsgBean bean) {
                int unread = 0;
                int read = 0;
                if (bean != null && bean.getListObj() != null) {
                    for (MsgBean.ListObjBean message : bean.getListObj()) {
                        if ("1".equals(message.getStatus())) {
                            read++;
                        } else {
                            unread++;
                        }
                    }
                }
                PersonalTaskBean counts = new PersonalTaskBean();
                counts.setAgencyNum(unread);
                counts.setHaveDoNum(read);
                listener.requestMsgDataNext(counts);
            }

            @Override
            public void onError(String code, String msg) {
                listener.requestMsgDataError(code, msg);
            }
        };
        map.put("pageInfo", CommonlyUtils.pageInfo(1, 1000));
        HttpMethods.getInstance().requestMsgList(new ProgressSubscriber<MsgBean>(onNext, context, false), map, MyApplication.createSign(map));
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
