/*
 * Declares the contract for loading filter statuses. The Model takes only the Persenter as its
 * callback and reports FilterBean rows or an error code and message, which the DataView receives
 * the same way.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.FilterBean;

import java.util.List;

public class ReportFindContract {
    public interface Model {
        void getStatusList(ReportFindContract.Persenter persenter);
    }


    public interface DataView extends BaseView {
        void onStatusListNext(List<FilterBean.RowsBean> data);

        void onStatusListError(String code, String msg);
    }

    public interface Persenter {
        void onStatusListNext(List<FilterBean.RowsBean> data);

        void onStatusListError(String code, String msg);
    }
}
