/*
 * Presenter for a paged message list and for marking messages as read, backed by
 * ReportScheduleModelImpl. getMessageList builds the page request and lets the caller decide
 * whether to show the loading indicator. The model replies through getMessageListNext or
 * getMessageListError, and both always call hideLoading. readMsg is a one-way call with no result
 * passed back through this presenter.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportScheduleContract;
import com.bradedex.housekeeper.report.model.MessageListBean;
import com.bradedex.housekeeper.report.service.impl.ReportScheduleModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ReportSchedulePresenter extends BasePresenter<ReportScheduleContract.DataView> implements ReportScheduleContract.Persenter {

    private ReportScheduleModelImpl reportScheduleModel;

    public ReportSchedulePresenter(Context context) {
        reportScheduleModel = new ReportScheduleModelImpl(context);
    }

    /**
     * isLoading only controls showLoading, for example false when refreshing without a spinner.
     * Unlike the other presenters, the request is sent even when mView is null.
     */
    public void getMessageList(int mPageNum, boolean isLoading) {
        if (isLoading){
            if (mView !=null){
                mView.showLoading();
            }
        }
        Map<String, String> params = new HashMap();
        // Page number and size are sent as strings; page 3 becomes "3", and the page size is fixed
        // at "20".
        params.put("pageNum", mPageNum + "");
        params.put("pageSize", 20 + "");
        params.put("userId", MyApplication.getUserId_2());
        // CommonlyUtils here is the library class, not the app utils class, and it reads the user
        // from BaseActivity.activity.
        params.put("projectId", CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId());
        reportScheduleModel.getMessageList(params, this);
    }

    @Override
    public void getMessageListError(String err_code, String err_msg) {
        if (mView !=null){
            // hideLoading runs even when the request was made with isLoading false.
            mView.hideLoading();
            mView.getMessageListError(err_code,err_msg);
        }
    }

    @Override
    public void getMessageListNext(List<MessageListBean.RowsBean> rowsBeans) {
        if (mView != null) {
            mView.hideLoading();
            mView.getMessageListNext(rowsBeans);
        }
    }

    /**
     * The params map goes to the model as given, and this method checks neither the view nor the
     * result.
     */
    public void readMsg(Map<String, String> params) {
        reportScheduleModel.readMsg(params);
    }
}
