/*
 * Declares the contract for the handling order list. The Model queries with a parameter map and
 * hands the order rows, or an error code and message, to the Persenter. The DataView receives
 * identical callbacks.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReporhandleListContract {
    public interface Model {
        void getOrderList(Map<String,String> params, ReporhandleListContract.Persenter persenter);

    }

    public interface DataView extends BaseView {
        void getOrderListNext(List<OrderListBean.RowsBean> beans);

        void getOrderListErroe( String code, String msg);
    }

    public interface Persenter {
        void getOrderListNext(List<OrderListBean.RowsBean> beans);

        void getOrderListErroe( String code, String msg);
    }
}
