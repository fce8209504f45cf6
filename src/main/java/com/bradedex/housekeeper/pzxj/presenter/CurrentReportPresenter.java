/*
 * Loads the current report list and a single report's detail through CurrentReportBiz, passing
 * itself as the listener; each call shows loading, and each reply hides it and goes to the
 * matching view method.
 */
package com.bradedex.housekeeper.pzxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.pzxj.entity.CurrentReportEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CurrentReportDataBean;
import com.bradedex.housekeeper.pzxj.iview.CurrentReportView;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportWorkDetailRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.CurrentReportBiz;
import com.bradedex.housekeeper.pzxj.service.impl.CurrentReportBizImpl;

/**
 * @des:当前上报
 */
public class CurrentReportPresenter extends BasePresenter<CurrentReportView> implements OnRequestListener<CurrentReportEntity>, OnReportWorkDetailRequestListener<ReportProgressDetailEntity> {

    /**
     * Network layer for both requests, created in the constructor.
     */
    private CurrentReportBiz requestBiz;

    public CurrentReportPresenter(Context mContext) {
        this.requestBiz = new CurrentReportBizImpl(mContext);
    }

    public void reportWorkList(CurrentReportDataBean bean) {
        // Nothing is requested, and no loading is shown, while no view is attached.
        if (null != mView) {
            mView.showLoading();
            requestBiz.reportWorkList(bean, this);
        }
    }


    public void reportWorkDetail(String workId) {
        if (null != mView) {
            mView.showLoading();
            requestBiz.reportWorkDetail(workId, this);
        }
    }

    @Override
    public void onSuccess(CurrentReportEntity currentReportEntity) {
        if (null != mView) {
            mView.hideLoading();
            mView.getSuccess(currentReportEntity);
        }
    }
    /**
     * Detail replies arrive here, apart from list replies, which come to onSuccess.
     */
    @Override
    public void onReportDetailSuccess(ReportProgressDetailEntity detailEntity) {
        if (null != mView) {
            mView.hideLoading();
            mView.getDetailSuccess(detailEntity);
        }
    }


    /**
     * One method serves both listener interfaces, so list and detail failures reach the view the
     * same way.
     */
    @Override
    public void onError(String errorCode, String errorMsg) {
        if (null != mView) {
            mView.hideLoading();
            mView.onError(errorCode, errorMsg);
        }
    }
}
