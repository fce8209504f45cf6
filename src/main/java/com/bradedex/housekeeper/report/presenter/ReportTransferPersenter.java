/*
 * Refreshes the transfer view without any request: if a view is attached, it shows and then
 * immediately hides loading and reports success.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.view.ReportTransferView;

public class ReportTransferPersenter extends BasePresenter<ReportTransferView> {

    public ReportTransferPersenter() {

    }

    /**
     * 刷新数据
     */
    public void startUpData() {
        if (mView == null) {
            return;
        }
        mView.showLoading();//显示加载布局
        mView.hideLoading();//关闭加载布局
        mView.upDataSuc();//刷新数据成功

    }
}
