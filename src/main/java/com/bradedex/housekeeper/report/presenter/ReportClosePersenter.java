/*
 * Presenter that reports a close-upload as successful without sending any request.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.view.ReportCloseView;

public class ReportClosePersenter  extends BasePresenter<ReportCloseView>{


    /**
     * Returns quietly when no view is attached. Otherwise it shows and immediately hides loading,
     * then calls upDataSuc.
     */
    public void startUpData(){
        if (mView == null){
            return;
        }
        mView.showLoading();
        mView.hideLoading();
        mView.upDataSuc();
    }


}
