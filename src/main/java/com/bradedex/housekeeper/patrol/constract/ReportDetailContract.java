/*
 * Fetches one report by its String id, returned as OrderListBean.RowsBean, a type from the report
 * package. The View gets either that row or an error message.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.OrderListBean;

/**
 * @description 巡更任务点上报详情的业务类.
 */

public interface ReportDetailContract {
    interface View extends BaseView {
        void getReportDetailSuccess(OrderListBean.RowsBean report);
        void getReportDetailError(String msg);
    }
    interface Presenter {
        void getReportDetail(String id);
    }
    interface Model {
        void getReportDetail(String id,BaseModelCallBack<OrderListBean.RowsBean> modelCallBack);
    }

}
