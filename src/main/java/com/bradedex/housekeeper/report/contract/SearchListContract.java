/*
 * Declares the search-list contract. Model.getList takes a string map of request parameters and
 * the Persenter, which then receives either node value rows or an error code and message. DataView
 * mirrors both callbacks.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;
import java.util.Map;

public class SearchListContract {
    public interface Persenter{
        void getListNext(List<NodeActionBean.ValueListBean> bean);

        void getListError(String code, String error);

    }
    public interface DataView extends BaseView{
        void getListNext(List<NodeActionBean.ValueListBean> bean);

        void getListError(String code, String error);

    }
    public interface Model{
        void getList(Map<String,String> map, Persenter persenter);
    }
}
