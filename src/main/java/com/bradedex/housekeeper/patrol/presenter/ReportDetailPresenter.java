/*
 * Presenter that fetches one order row by its id through ReportDetailModel. It passes the
 * resulting OrderListBean.RowsBean, or the error message, to the view. The context is kept in a
 * field and given to the model in the constructor. Both callbacks do nothing when mView is null.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.constract.ReportDetailContract;
import com.bradedex.housekeeper.patrol.model.ReportDetailModel;
import com.bradedex.housekeeper.report.model.OrderListBean;

public class ReportDetailPresenter extends BasePresenter<ReportDetailContract.View> implements ReportDetailContract.Presenter {
    private ReportDetailModel model;
    private Context context;

    public ReportDetailPresenter(Context context) {
        this.context = context;
        model = new ReportDetailModel(context);
    }

    @Override
    public void getReportDetail(String orderId) {
        // The result type is the nested row type of OrderListBean, so the view receives a single
        // row rather than a list.
        model.getReportDetail(orderId, new BaseModelCallBack<OrderListBean.RowsBean>() {
            @Override
            public void onSuccess(OrderListBean.RowsBean rowsBean) {
                if (null != mView) {
                    mView.getReportDetailSuccess(rowsBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getReportDetailError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
