/*
 * Model declares no methods, so the request entry points sit on Persenter: getHouseBuild takes no
 * arguments and getData takes an order string. Results arrive through onListNext or onListError,
 * which DataView repeats.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;

public class ReportFindSearchContract {
    public interface Model{

    }
    public interface Persenter{
        //获取工单
        void getHouseBuild();

        void onListNext(List<NodeActionBean.ValueListBean> valueListBean);

        void onListError(String code, String error);

        //搜索工单
        void getData(String order);

    }
    public interface DataView extends BaseView{
        //获取工单
        void onListNext(List<NodeActionBean.ValueListBean> valueListBean);

        void onListError(String code, String error);

    }
}
