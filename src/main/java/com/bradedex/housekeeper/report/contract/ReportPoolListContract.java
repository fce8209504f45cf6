/*
 * Declares the order-pool contract. Model.getOrderList takes a string map of request parameters
 * and the Persenter to call back with either a list of order rows or an error code and message.
 * DataView repeats both callbacks.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReportPoolListContract {
    public interface Model{
        void getOrderList(Map<String,String>map, Persenter persenter);
    }
    public interface Persenter{
        void getOrderListNext(List<OrderListBean.RowsBean> list);

        void getOrderListError(String code, String error);
    }
    public interface DataView extends BaseView{
        void getOrderListNext(List<OrderListBean.RowsBean> bean);

        void getOrderListError(String code, String error);

    }
}
