/*
 * Presenter for a signboard reached from a QR report, used to query board details and to submit a
 * status check. Each call adds its subscription to the inherited disposable container so it can be
 * released with the presenter.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.report.contract.QRReportForSignBoardView;

import mvp.presenter.BasePresenter;

import net.LimitedTimeServiceApi;

import utils.Apphelper;

public class QRReportForSignBoardPresenter extends BasePresenter<QRReportForSignBoardView> {


    /**
     * A successful result sends its data to the view, and a failed one sends the server's errmsg.
     * A thrown error is logged and replaced with a generic "request failed, try again later"
     * message.
     */
    public void querySignBoardDetail(String boardNO){

        disposable.add(LimitedTimeServiceApi.getInstance().getService().querySignBoardDetailReportUse(boardNO)
                .compose(Apphelper.rxObI2M())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        mView.querySignBoardDetail(result.data);
                    }else {
                        mView.error(result.errmsg);
                    }
                },e->{
                    e.printStackTrace();
                    mView.error("请求失败，请稍后重试");
                }));

    }


    /**
     * Follows the same handling as querySignBoardDetail: success data goes to
     * verfiyBoardStatusSuccess, and both failure paths call error.
     */
    public void verfiyBoardStatus(String boardNO, int status){

        disposable.add(LimitedTimeServiceApi.getInstance().getService().verfiyBoardStatusReportUser(boardNO,status)
                .compose(Apphelper.rxObI2M())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        mView.verfiyBoardStatusSuccess(result.data);
                    }else {
                        mView.error(result.errmsg);
                    }
                },e->{
                    e.printStackTrace();
                    mView.error("请求失败，请稍后重试");
                }));

    }

}
