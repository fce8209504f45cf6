/*
 * Declares the type-search contract. Model offers four lookups: type list by argument map, label
 * list by name, and device list and duty list by map. All of them report through the single
 * onTypeListNext/onTypeListError pair, so every lookup yields TypeListBean rows. DataView repeats
 * that pair.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.TypeListBean;

import java.util.List;
import java.util.Map;

public class ReportTypeSearchContract {
    public interface Model{
        void getTypeList(Map<String, String> args, Persenter persenter);

        void getLabelList(String name, Persenter persenter);

        void getDeviceList(Map<String, String> map, Persenter persenter);

        void getDutyList(Map<String, String> map, Persenter persenter);
    }
    public interface Persenter{
        void onTypeListNext(List<TypeListBean.RowsBean> rowsBeans);

        void onTypeListError(String code, String error);
    }
    public interface DataView extends BaseView{
        void onTypeListNext(List<TypeListBean.RowsBean> rowsBeans);

        void onTypeListError(String code, String error);
    }
}
