package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnOfflineRequestListener;
import com.bradedex.housekeeper.pzxj.service.OfflineBiz;

public class OfflineBizImpl implements OfflineBiz {

    private Context mContext;

    public OfflineBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void commitCheckWork(final CheckWorkDataBean commitDataBean, final OnOfflineRequestListener listener) {
        SubscriberOnNextListener<Object> onNext = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null) {
                    listener.onCommitWork((Boolean) data, commitDataBean);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg, null, commitDataBean);
            }
        };
        HttpMethods.getInstance().commitCheckWork(new ProgressSubscriber(onNext, mContext), commitDataBean);
    }

    @Override
    public void reportCommit(final ReportCommitDataBean commitDataBean, final OnOfflineRequestListener listener) {
        SubscriberOnNextListener<Boolean> onNext = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                if (data != null) {
                    listener.onReportCommit(data, commitDataBean);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg, commitDataBean, null);
            }
        };
        HttpMethods.getInstance().reportCommit(new ProgressSubscriber(onNext, mContext), commitDataBean);
    }
}
