/*
 * Loads the status types for the user's current organisation and forwards the list or the error to
 * the attached view. startUpData returns early without a view. The model replies through
 * onStatusListNext or onStatusListError.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportWarningContract;
import com.bradedex.housekeeper.report.model.WarnningTypeBean;
import com.bradedex.housekeeper.report.service.impl.ReportWarningModelImpl;

import java.util.List;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ReportWarningPersenter extends BasePresenter<ReportWarningContract.DataView> implements ReportWarningContract.Persenter {
    ReportWarningModelImpl reportWarningModel;

    public ReportWarningPersenter(Context context) {
        reportWarningModel=new ReportWarningModelImpl(context);
    }

    public void startUpData(){
        if(mView==null){
            return;
        }
        // The organisation id is read from the current activity's user info and passed with this
        // presenter as the callback.
        reportWarningModel.getStatusList(CommonlyUtils.getUserInfo(BaseActivity.activity).getLeftOrgId(),this);
    }

    @Override
    public void onStatusListNext(List<WarnningTypeBean.DataBean> data) {
        // Results arriving when no view is attached are dropped.
        if(mView!=null){
            mView.onStatusListNext(data);
        }
    }

    @Override
    public void onStatusListError(String msg, String code) {
        if(mView!=null){
            mView.onStatusListError(msg,code);
        }
    }
}
