/*
 * Model is empty, so the request getHouseBuild(id, type) sits on Persenter. Its onListNext and
 * onListError carry the value list or an error, and DataView repeats them.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;

public class ReportSelectRoomContract {
    public interface Persenter{
        //获取哪栋楼
        void getHouseBuild(String id, String type);

        void onListNext(List<NodeActionBean.ValueListBean> valueListBean);

        void onListError(String code, String error);

    }
    public interface DataView extends BaseView{
        void onListNext(List<NodeActionBean.ValueListBean> valueListBean);

        void onListError(String code, String error);

    }
    public interface Model{

    }
}
