/*
 * Declares the label-list contract. Model offers getLabelList and getHelperList, both keyed by an
 * id and both answering through the same onLabelListNext and onLabelListError. Those callbacks
 * carry no request identifier, so a receiver cannot tell which call produced a result.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.TypeListBean;

import java.util.List;

public class ReportLabelContract {
    public interface Model{
        //标签列表
        void getLabelList(String id, Persenter persenter);

        void getHelperList(String id, Persenter persenter);
    }
    public interface Persenter{
        void onLabelListNext(List<TypeListBean.RowsBean> rowsBeans);

        void onLabelListError(String code, String error);


    }
    public interface DataView extends BaseView{
        void onLabelListNext(List<TypeListBean.RowsBean> rowsBeans);

        void onLabelListError(String code, String error);


    }
}
