/*
 * Two inner presenters each show and then hide loading and report straight to their view, one with
 * an upload result and one with the delay list. No request runs between the two loading calls.
 * Both are non-static inner classes, so creating one needs an outer ReportDelayPersenter instance.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.view.ReportDelayView;

/**
 * 报事未处理延迟
 */
public class ReportDelayPersenter extends BasePresenter<ReportDelayView.upLoadView> {


    /**
     * 上传相关数据
     */
    public class startDelayPersenter extends BasePresenter<ReportDelayView.upLoadView> {

        /**
         * Returns silently when no view is attached; otherwise onUpDataSuc is always called.
         */
        public void startDelay() {
            if (mView == null) {
                return;
            }
            mView.showLoading();

            mView.hideLoading();
            mView.onUpDataSuc();
        }

    }


    /**
     * 获取延迟列表数据
     */
    public class getDelayPersenter extends BasePresenter<ReportDelayView.getDataView> {

        public void startDelay() {
            if (mView == null) {
                return;
            }
            mView.showLoading();

            mView.hideLoading();
            mView.onDataView();
        }

    }

}
