/*
 * Requests one page of order rows for a flow node and hands the rows or the error to the attached
 * view. getOrderList sends nothing when no view is attached. The model replies through
 * getOrderListNext or getOrderListErroe on this presenter, and those forward only while a view is
 * present.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReporWarnListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.service.impl.ReporWarnListModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ReportWarnPersenter extends BasePresenter<ReporWarnListContract.DataView> implements ReporWarnListContract.Persenter {
    ReporWarnListModelImpl reporWarnListModel;

    public ReportWarnPersenter(Context context) {
        reporWarnListModel=new ReporWarnListModelImpl(context);
    }

    public void getOrderList(int pageindex,String flowNodeId){
        if(mView!=null){
            Map<String,String> params=new HashMap<>();
            // The same user id is sent under both "userId" and "userid".
            params.put("userId", MyApplication.getUserId_2());
            params.put("userid", MyApplication.getUserId_2());
            // The project comes from the current activity's user info (left org id).
            params.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
            // The page number is sent as a string, and the page size is fixed at 10 rows.
            params.put("pageNum", pageindex+"");
            params.put("pageSize", "10");
            params.put("flowNodeId", flowNodeId);
            reporWarnListModel.getOrderList(params,this);
        }
    }


    @Override
    public void getOrderListErroe(String msg, String code) {
        // Replies that arrive with no view attached are dropped.
        if(mView!=null){
            mView.getOrderListErroe(msg,code);
        }
    }

    @Override
    public void getOrderListNext(List<OrderListBean.RowsBean> rows) {
        if(mView!=null){
            mView.getOrderListNext(rows);
        }
    }
}
