/*
 * Declares the contract for a paged poll list. The Model loads with a parameter map and reports
 * one list to the Persenter. The DataView instead gets refresh and load-more results separately,
 * each with an id alongside the list.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.PollBean;

import java.util.List;
import java.util.Map;

public class ReporNewPollListContract {
    public interface Model {
        void getOrderList(Map<String, String> params, ReporNewPollListContract.Persenter persenter);
    }

    public interface DataView extends BaseView {
        void onRefreshNext(List<PollBean> beans, String id);

        void onLoadMoreNext(List<PollBean> beans, String id);

        void getOrderListErroe(String code, String message);
    }

    public interface Persenter {
        void getOrderListNext(List<PollBean> bean);

        void getOrderListErroe(String code, String message);
    }

}
