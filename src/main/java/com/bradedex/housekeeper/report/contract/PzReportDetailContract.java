/*
 * Declares the contract for loading report detail. The Model fetches detail by report id and flow
 * id and reports to the Persenter. The Persenter's success and error callbacks mirror the
 * DataView's exactly.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;

public class PzReportDetailContract {
    public interface Model {
        void getDetailInfo(String reportId, String flowId, PzReportDetailContract.Persenter persenter);
    }

    public interface DataView extends BaseView {
        void onDetailInfoNext(ReportDetailInfoBean.DataBean data);

        void onDetailInfoError(String code, String msg);
    }

    public interface Persenter {
        void onDetailInfoNext(ReportDetailInfoBean.DataBean data);

        void onDetailInfoError(String code, String msg);
    }
}
