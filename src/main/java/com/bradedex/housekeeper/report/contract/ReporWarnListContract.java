/*
 * Declares the contract for the warning order list. The Model loads order rows from a parameter
 * map and passes them, or an error code and message, to the Persenter. The Persenter's callbacks
 * match the DataView's one for one.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReporWarnListContract {
    public interface Model {
        void getOrderList(Map<String,String> params, ReporWarnListContract.Persenter persenter);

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
