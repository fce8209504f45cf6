/*
 * Looks up, by one String key, the summary of a patrol result as a PatrolHistoryBean and its list
 * of ReportListBean entries. The Presenter's getResultDetailStatus maps onto the Model's
 * getResultDetail. Each request has its own success and error methods in the View, so the two can
 * be issued independently.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.ReportListBean;

import java.util.List;

/**
 * @description 巡更的报修、投诉、陪同业务的协议类.
 */

public interface PatrolResultDetailContract {
    interface View extends BaseView {
        // 查询报修、投诉、陪同概述状态
        void getResultDetailSuccess(PatrolHistoryBean history);
        void getResultDetailError(String msg);
        // 报修投诉列表查询
        void getReportListSuccess(List<ReportListBean> reportList);
        void getReportListError(String msg);
    }
    interface Presenter {
        void getResultDetailStatus(String key);
        void getReportList(String key);
    }
    interface Model {
        void getResultDetail(String key,BaseModelCallBack<PatrolHistoryBean> modelCallBack);
        void getReportList(String key,BaseModelCallBack<List<ReportListBean>> modelCallBack);
    }
}
