/*
 * Loads one point's detail by id, an int netStatus and a String type, and reports a result given
 * as a Map<String,String>. The report's Model callback is typed Object and doResultReportSuccess
 * takes no argument, so no returned data reaches the View, only success or an error message.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.PointDetailBean;

import java.util.Map;

/**
 * @description 巡更点详情业务.
 */

public interface PointDetailContract {
    interface View extends BaseView {
        // 巡更点巡更业务
        void getPointDetailSuccess(PointDetailBean pointDetailBean);
        void getPointDetailError(String msg);
        // 巡更结果上报
        void doResultReportSuccess();
        void doResultReportError(String msg);
    }

    interface Presenter{
        void getPointDetail(String id,int netStatus,String type);
        void doResultReport(Map<String,String> map);
    }

    interface Model{
        void getPointDetail(String id, int netStatus,String type, BaseModelCallBack<PointDetailBean> modelCallBack);
        void doResultReport(Map<String,String> map, BaseModelCallBack<Object> modelCallBack);
    }
}
