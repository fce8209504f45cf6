/*
 * Builds query parameters for the processed order list (options 2), sends them to
 * ReportHandlrListModelImpl, and passes its success or error callback on to the attached view. It
 * also fills two filter pop-ups; in each, the first entry has an empty value and starts selected.
 * getOrderList reads the user id and the project id from BaseActivity.activity's user info, so
 * both must be available before it is called.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReporhandleListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.ReportListPopBean;
import com.bradedex.housekeeper.report.service.impl.ReportHandlrListModelImpl;
import com.bradedex.housekeeper.report.ui.popup.ReportListViewPop;
import com.bradedex.housekeeper.report.view.ReportListPopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 已处理列表
 */

public class ReportHandlePersenter extends BasePresenter<ReporhandleListContract.DataView> implements ReporhandleListContract.Persenter{



    /**
     * Performs the request; this presenter passes itself as the callback, so results come back
     * through getOrderListNext or getOrderListErroe.
     */
    ReportHandlrListModelImpl handlrListModel;

    public ReportHandlePersenter(Context context) {

        handlrListModel =new ReportHandlrListModelImpl(context);

    }


    public void getOrderList(String type,String lablId, String dealpeople, String buildingType, String buildingNumber,String houseId,int page) {

        // With no view attached, no request is sent at all.
        if (mView != null){



            Map<String,String> params = new HashMap<>();
            params.put("userid", MyApplication.getUserId_2());
            params.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());


            if (!TextUtils.isEmpty(type)){
                params.put("type",type);
            }


            // The lablId argument is sent under the timeStatus key; an empty value leaves that
            // filter out.
            if (!TextUtils.isEmpty(lablId)){
                params.put("timeStatus",lablId);
            }



            if(!TextUtils.isEmpty(dealpeople)){
                params.put("dutyUserId",dealpeople);
            }



            // Building filters arrive as comma-separated values and only element 1 of the split is
            // sent, e.g. "x,7" sends houseType 7; the value must contain a comma for that element
            // to exist.
            if (!TextUtils.isEmpty(buildingType)){

                params.put("houseType",buildingType.split(",")[1]);
            }

            if (!TextUtils.isEmpty(buildingNumber)){
                params.put("buildId",buildingNumber.split(",")[1]);
            }

            if (!TextUtils.isEmpty(houseId)){
                params.put("houseId",houseId.split(",")[1]);
            }

            // The page number is sent as a string; options 2 picks the processed list, while
            // ReportPoolListPresenter sends 1.
            params.put("cpage",page+"");
            params.put("options","2");


            handlrListModel.getOrderList(params,this);

        }




    }



    @Override
    public void getOrderListErroe(String errorCode, String msg) {

        if (mView != null){

            mView.getOrderListErroe(errorCode,msg);

        }
    }


    @Override
    public void getOrderListNext(List<OrderListBean.RowsBean> rows) {
        if (mView != null){

            ((ReporhandleListContract.DataView)mView).getOrderListNext(rows);

        }
    }


    public String initTypePop(ReportListViewPop typePop, final ReportListPopView typePopView){
        // Always returned empty; the pop-up's starting choice is the first bean, which is flagged
        // selected and carries an empty value.
        String defaultTag="";
        List<ReportListPopBean> popBeanList = new ArrayList<>();
        popBeanList.add(new ReportListPopBean("报事类型","",true));
        popBeanList.add(new ReportListPopBean("书面工单","书面",false));
        popBeanList.add(new ReportListPopBean("口派工单","口派",false));

        // A null pop-up is skipped, and the built list goes unused.
        if (typePop !=null){
            typePop.init(popBeanList,typePopView);
        }
        return defaultTag;
    }


    public String initStatusPop(ReportListViewPop statusPop, final ReportListPopView statusPopView) {

        String defaultTag="";
        List<ReportListPopBean> popBeanList = new ArrayList<>();
        popBeanList.add(new ReportListPopBean("状态","",true));
        // Same layout as the type pop-up: a header entry with an empty value marked selected, then
        // the two choices.
        popBeanList.add(new ReportListPopBean("正常","0",false));
        popBeanList.add(new ReportListPopBean("超时","1",false));

        if (statusPop !=null){
            statusPop.init(popBeanList,statusPopView);
        }
        return defaultTag;

    }


}
