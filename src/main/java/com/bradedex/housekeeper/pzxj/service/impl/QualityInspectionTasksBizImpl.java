/*
 * Sends quality-inspection work commits, inspection reports and work-info queries to the server
 * through the HttpMethods singleton. Each method wraps a SubscriberOnNextListener in a
 * ProgressSubscriber built with the stored Context. That listener routes non-null results to the
 * caller's presenter or OnRequestListener. Errors are forwarded together with the original request
 * bean, so the caller can tell which submission failed. A null result produces no callback at all.
 */
package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkInfoDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.presenter.QualityInspectionTasksPresenter;
import com.bradedex.housekeeper.pzxj.service.QualityInspectionTasksBiz;

public class QualityInspectionTasksBizImpl implements QualityInspectionTasksBiz {

    /**
     * Kept as given and handed to every ProgressSubscriber this class creates.
     */
    private Context mContext;

    public QualityInspectionTasksBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void commitCheckWork(final CheckWorkDataBean commitDataBean, final QualityInspectionTasksPresenter listener) {
        /**
         * 提交巡场工作信息
         */
        SubscriberOnNextListener<Object> getTopMovieOnNext = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null) {
                    // The cast assumes the commit response payload is a Boolean; any other payload
                    // type would throw ClassCastException here.
                    listener.onCommitWork((Boolean) data, commitDataBean);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                // The presenter's onError takes two beans in fixed positions: a work-commit
                // failure fills the last slot and passes null for the report slot, the reverse of
                // reportCommit below.
                listener.onError(resultCode, errorMsg, null, commitDataBean);
            }
        };

        HttpMethods.getInstance().commitCheckWork(new ProgressSubscriber(getTopMovieOnNext, mContext), commitDataBean);
    }

    @Override
    public void reportCommit(final ReportCommitDataBean commitDataBean, final QualityInspectionTasksPresenter listener) {
        /**
         * 提交巡检上报信息
         */
        SubscriberOnNextListener<Boolean> getTopMovieOnNext = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                if (data != null) {
                    listener.onReportCommit(data, commitDataBean);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                // A report failure puts its bean in the report slot and null in the work slot, so
                // the presenter can tell which request failed by which argument is set.
                listener.onError(resultCode, errorMsg, commitDataBean, null);
            }
        };

        HttpMethods.getInstance().reportCommit(new ProgressSubscriber(getTopMovieOnNext, mContext), commitDataBean);
    }

    @Override
    public void workInfo(WorkInfoDataBean bean, final OnRequestListener listener) {
        SubscriberOnNextListener<QualityInspectionTaskEntity> getTopMovieOnNext = new SubscriberOnNextListener<QualityInspectionTaskEntity>() {
            @Override
            public void onNext(QualityInspectionTaskEntity data) {
                if (data != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };

        // The task entity reaches the caller only through the generic onSuccess, so the listener
        // must cast it back to QualityInspectionTaskEntity.
        HttpMethods.getInstance().getWorkInfo(new ProgressSubscriber(getTopMovieOnNext, mContext), bean);
    }
}
