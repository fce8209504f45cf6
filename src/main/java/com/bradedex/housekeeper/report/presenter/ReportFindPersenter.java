/*
 * Groups two inner presenters. One pages the report list, either by type name or by a
 * caller-supplied filter map; the other loads the list of filter statuses. Each forwards requests
 * to its model with itself as the callback. Rows or errors then pass to the view if one is
 * attached, with no loading indicators. Both are non-static inner classes, so an outer
 * ReportFindPersenter instance is needed to create them.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportFindContract;
import com.bradedex.housekeeper.report.contract.ReportFindListContract;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.SerializableMap;
import com.bradedex.housekeeper.report.service.impl.ReportFIndListModelImpl;
import com.bradedex.housekeeper.report.service.impl.ReportFIndModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ReportFindPersenter {


    /**
     * 获取报事列表
     */
    public class FindListPersenter extends BasePresenter<ReportFindListContract.DataView> implements ReportFindListContract.Persenter {
    

    /**
     * Built in the constructor from the given context and used by both getOrderList overloads.
     */
    ReportFIndListModelImpl reportFIndListModel;
    public FindListPersenter(Context context) {
        reportFIndListModel = new ReportFIndListModelImpl(context);
    }

        public void getOrderList(String typeName, int i) {
            if (mView == null) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Only the lowercase userid key is sent here. The page number goes as cpage text, e.g.
            // 2 becomes "2".
            map.put("userid", MyApplication.getUserId_2());
            map.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
            map.put("typeName", typeName);
            map.put("cpage", "" + i);
            reportFIndListModel.getOrderList(map, this);
        }

        public void getOrderList(SerializableMap serializableMap, int i) {
            if(mView != null) {
                // User, project and page keys are put into the map returned by getMap, replacing
                // any entries with the same keys. A null serializableMap throws here.
                Map<String, String> map = serializableMap.getMap();
                map.put("userid", MyApplication.getUserId_2());
                map.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
                map.put("cpage", "" + i);
                reportFIndListModel.getOrderList(map, this);
            }
        }

        @Override
        public void getOrderListErroe(String code, String msg) {
            if(mView!=null){
                mView.getOrderListErroe(code,msg);
            }
        }

        @Override
        public void getOrderListNext(List<OrderListBean.RowsBean> rows) {
            if(mView!=null){
                mView.getOrderListNext(rows);
            }
        }


    }



    /**
     * 获取筛选状态列表
     */
    public class FindPersenter extends BasePresenter<ReportFindContract.DataView> implements ReportFindContract.Persenter {
        ReportFIndModelImpl reportFIndModel;

        public FindPersenter(Context context) {
            reportFIndModel = new ReportFIndModelImpl(context);
        }

        private ArrayList<NodeActionBean.ValueListBean> cities1 = new ArrayList<>();
        private ArrayList<NodeActionBean.ValueListBean> cities2 = new ArrayList<>();
        private ArrayList<NodeActionBean.ValueListBean> cities3 = new ArrayList<>();

        public void getData(){
            if(mView == null){
                return;
            }
            // The status request takes no parameters; results return to onStatusListNext or
            // onStatusListError.
            reportFIndModel.getStatusList(this);
        }


        @Override
        public void onStatusListNext(List<FilterBean.RowsBean> flowInfoBeans) {
            if (mView != null) {
                mView.onStatusListNext(flowInfoBeans);
            }
        }

        @Override
        public void onStatusListError(String code, String msg) {
            if(mView!=null){
                mView.onStatusListError(code,msg);
            }
        }
    }
}
