/*
 * Declares the contract for looking up linked orders. Model.getOrderList takes the request
 * parameters as a string map and reports back through the Persenter passed with them. DataView
 * repeats the Persenter's success and error methods.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReportFindListContract {
    public interface Model{
        //房号查找关联
        void getOrderList(Map<String,String>map, Persenter persenter);
    }
    public interface Persenter{
        //查找关联
        void getOrderListNext(List<OrderListBean.RowsBean> bean);

        void getOrderListErroe(String code,String error);
    }
    public interface DataView extends BaseView{
        //查找关联
        void getOrderListNext(List<OrderListBean.RowsBean> bean);

        void getOrderListErroe(String code, String error);
    }
}
