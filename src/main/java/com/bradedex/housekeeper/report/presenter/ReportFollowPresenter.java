/*
 * Reports a follow-up as successful to the attached view straight away, showing and hiding loading
 * back to back with no request between.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.view.ReportFollowView;

/**
 * 报事单跟进
 */
public class ReportFollowPresenter extends BasePresenter<ReportFollowView> {

    public void startDisCard() {
        if (mView != null) {
            mView.showLoading();

            mView.hideLoading();
            mView.onFollowSuccess();
        }
    }
}
