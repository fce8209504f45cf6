package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.CurrentReportEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CurrentReportDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportWorkDetailRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.CurrentReportBiz;

public class CurrentReportBizImpl implements CurrentReportBiz {

    private Context mContext;

    public CurrentReportBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void reportWorkList(CurrentReportDataBean bean, final OnRequestListener listener) {
        SubscriberOnNextListener<CurrentReportEntity> onNext = new SubscriberOnNextListener<CurrentReportEntity>() {
            @Override
            public void onNext(CurrentReportEntity data) {
                if (data != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().reportWork(new ProgressSubscriber(onNext, mContext), bean);
    }

    @Override
    public void reportWorkDetail(String thirdReportId, final OnReportWorkDetailRequestListener listener) {
        SubscriberOnNextListener<ReportProgressDetailEntity> onNext = new SubscriberOnNextListener<ReportProgressDetailEntity>() {
            @Override
            public void onNext(ReportProgressDetailEntity data) {
                if (data != null) {
                    listener.onReportDetailSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().reportWorkDetail(new ProgressSubscriber(onNext, mContext), thirdReportId);
    }
}
