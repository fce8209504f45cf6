/*
 * Loads a page of the report pool (options 1) through ReportPoolListModelImpl, which calls back
 * into this presenter. Both callbacks hide the loading indicator before passing the result or
 * error to the view.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportPoolListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.service.impl.ReportPoolListModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 报事池列表 Presenter
 */

public class ReportPoolListPresenter extends BasePresenter<ReportPoolListContract.DataView> implements ReportPoolListContract.Persenter {


    private ReportPoolListModelImpl reportPoolListModel;


    public ReportPoolListPresenter(Context context) {

        reportPoolListModel =new ReportPoolListModelImpl(context);

    }


    /**
     * Unlike the processed list, the request is sent even when no view is attached; only the
     * spinner depends on mView.
     */
    public void getOrderList(int page, boolean showLoading) {

        if (showLoading && mView != null){
            mView.showLoading();
        }

        Map<String,String> params = new HashMap<>();

        params.put("cpage",page + "");

        params.put("userid", MyApplication.getUserId_2());
        // Reads the user id and BaseActivity.activity's user info, so both must be set before
        // paging starts.
        params.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
        params.put("options","1");

        reportPoolListModel.getOrderList(params,this);

    }


    @Override
    public void getOrderListError(String errorCode, String msg) {

        if (mView != null){
            // Loading is hidden even when showLoading was false, since hideLoading is called
            // whenever a view is attached.
            mView.hideLoading();
            mView.getOrderListError(errorCode,msg);

        }

    }

    @Override
    public void getOrderListNext(List<OrderListBean.RowsBean> rows) {

        if (mView != null){
            mView.hideLoading();
            ((ReportPoolListContract.DataView)mView).getOrderListNext(rows);
        }

    }
}
