/*
 * Declares the warning status contract. Model.getStatusList takes an id and the Persenter to call
 * back with either a list of WarnningTypeBean.DataBean entries or an error code and message.
 * DataView mirrors both.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.WarnningTypeBean;

import java.util.List;

public class ReportWarningContract {
    public interface Model{
        //获取列表
        void getStatusList(String id, Persenter persenter);
    }
    public interface Persenter{
        //获取列表
        void onStatusListNext(List<WarnningTypeBean.DataBean> rowsBeans);

        void onStatusListError(String code, String error);
    }
    public interface DataView extends BaseView{
        //获取列表
        void onStatusListNext(List<WarnningTypeBean.DataBean>  rowsBeans);

        void onStatusListError(String code, String error);
    }
}
