/*
 * Loads pages of audit orders filtered by audit type and status, and builds the fixed option lists
 * for the type and status filter popups. getOrderList sends its request through
 * ReporExmineListModelImpl with this presenter as the callback. getOrderListNext or
 * getOrderListErroe then pass rows or errors on to the view when it is attached. No loading
 * indicator is shown or hidden on this path.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportExmineListContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.ReportListPopBean;
import com.bradedex.housekeeper.report.service.impl.ReporExmineListModelImpl;
import com.bradedex.housekeeper.report.ui.popup.ReportListViewPop;
import com.bradedex.housekeeper.report.view.ReportListPopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ReportExaminePersenter extends BasePresenter<ReportExmineListContract.DataView> implements ReportExmineListContract.Persenter {
    

    ReporExmineListModelImpl reporExmineListModel;

    public ReportExaminePersenter(Context context) {
        reporExmineListModel = new ReporExmineListModelImpl(context);
    }

    public void getOrderList(String auditType, String auditStatus, int cPage) {
        if(mView==null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The user ID is sent twice, under userId and under userid.
        map.put("userId", MyApplication.getUserId_2());
        map.put("userid", MyApplication.getUserId_2());
        // The project ID is read from the user info of the current BaseActivity.activity.
        map.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
        // An empty type or status is left out of the map entirely rather than sent blank, so no
        // value goes out for that filter.
        if(!TextUtils.isEmpty(auditType))
            map.put("auditType", auditType);
        if(!TextUtils.isEmpty(auditStatus))
            map.put("auditStatus", auditStatus);
        // 页码
        map.put("pageNum", ""+cPage);
        map.put("pageSize", "10");

        reporExmineListModel.getOrderList(map,this);
    }

    /**
     * 初始化类型弹框
     *
     * @param pop
     * @param view
     */
    public String initTypePop(ReportListViewPop pop, ReportListPopView view) {
        // Always returns an empty string, since eTypeId is never changed. The first entry is a
        // header with an empty value and starts selected; the others map audit types to the codes
        // "0" to "3".
        String eTypeId = "";
        List<ReportListPopBean> lpbList = new ArrayList<>();
        lpbList.add(new ReportListPopBean("审核类型",  "", true));
        lpbList.add(new ReportListPopBean("延期审核", "0", false));
        lpbList.add(new ReportListPopBean("非关审核", "1", false));
        lpbList.add(new ReportListPopBean("区域投诉审核", "2", false));
        lpbList.add(new ReportListPopBean("总部投诉审核", "3", false));
        // A null popup skips init, but the empty ID is still returned.
        if (pop != null) pop.init(lpbList, view);
        return eTypeId;
    }

    /**
     * 初始化状态弹框
     *
     * @param pop
     * @param view
     */
    public String initStatusPop(ReportListViewPop pop, ReportListPopView view) {
        String eStatusId = "";
        List<ReportListPopBean> lpbList = new ArrayList<>();
        // Unlike the type list, here the header starts unselected and the entry with code "0"
        // starts selected.
        lpbList.add(new ReportListPopBean("审核状态", "",false));
        lpbList.add(new ReportListPopBean("待审核", "0",  true));
        lpbList.add(new ReportListPopBean("审核通过", "1", false));
        lpbList.add(new ReportListPopBean("审核拒绝", "2", false));
        if (pop != null) pop.init(lpbList, view);
        return eStatusId;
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
