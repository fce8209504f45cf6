/*
 * Callbacks for a report screen: a loading signal, errors as code and message, the report list
 * result and the progress detail of one report.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.CurrentReportEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;

public interface CurrentReportView extends BaseView {
    @Override
    void showLoading();

    void onError(String errCode,String errorMsg);

    void getSuccess(CurrentReportEntity qualityInspectionTaskEntity);

    void getDetailSuccess(ReportProgressDetailEntity reportProgressDetailEntity);
}
