/*
 * Declares the report home-page contract with two separate requests on Model, each given the
 * Presenter to call back: getData takes a parameter map, and getReportAuth takes a pid and an id.
 * Each request has its own success and error pair, repeated on DataView.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.ReportIndexBean;

import java.util.Map;

public class ReportIndexContract {
    public interface Model{
        //填报首页数据获取
        void getData(Map<String,String> map, Presenter presenter);
        //填报权限判断
        void getReportAuth(String pid,String id, Presenter presenter);
    }
    public interface Presenter{
        //填报首页数据获取
        void getDataNext(ReportIndexBean bean);
        void getDataError(String code, String error);
        //填报权限判断
        void getReportAuthNext(Boolean isSuccess);
        void getReportAuthError(String code, String error);
    }
    public interface DataView extends BaseView{
        //填报首页数据获取
        void getDataNext(ReportIndexBean bean);
        void getDataError(String code, String error);
        //填报权限判断
        void getReportAuthNext(Boolean isSuccess);
        void getReportAuthError(String code, String error);
    }
}
