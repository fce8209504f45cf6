/*
 * Makes no request: with a view attached, it shows and then at once hides loading and reports
 * success; with no view, it does nothing.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.view.ReportPaidView;

public class ReportPaidPersenter extends BasePresenter<ReportPaidView> {
    public void startUpData() {
        if (mView==null){
            return;
        }
        mView.showLoading();
        mView.hideLoading();
        mView.upDataSuc();
    }
}
