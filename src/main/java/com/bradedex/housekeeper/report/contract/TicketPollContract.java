/*
 * Declares ticket-pool filter callbacks. Persenter receives two separate results, the flow filter
 * rows and the matter status list, each with its own error callback, and DataView repeats all
 * four. Model declares nothing, so this contract holds no request method.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.MatterTypeBean;

import java.util.List;

public class TicketPollContract {
    public interface Persenter{
        //流程过滤条件
        void onFilterListNext(List<FilterBean.RowsBean> filterBeans);

        void onFilterListError(String code, String error);
        //问题过滤条件
        void onMatterStatusListNext(List<MatterTypeBean> rowsBeans);

        void onMatterStatusListError(String code, String error);

    }
    public interface DataView extends BaseView{
        void onFilterListNext(List<FilterBean.RowsBean> rowe);

        void onFilterListError(String code, String error);

        void onMatterStatusListNext(List<MatterTypeBean> rowsBeans);

        void onMatterStatusListError(String code, String error);
    }
    public interface Model{

    }
}
