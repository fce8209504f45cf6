/*
 * Declares the contract for the examination order list. The Model requests order rows with a
 * parameter map and reports the rows, or an error code and message, to the Persenter. The DataView
 * has the same two callbacks.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;
import java.util.Map;

public class ReportExmineListContract {
    public interface Model {
        void getOrderList(Map<String,String> params, ReportExmineListContract.Persenter persenter);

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
