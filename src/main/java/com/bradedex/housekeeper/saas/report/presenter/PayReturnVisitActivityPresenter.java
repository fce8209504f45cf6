/*
 * Fetches wait-list and task-sign data through a PayReturnVisitActivityImpl and relays each
 * outcome to the attached PayReturnVisitView. The presenter passes itself to the service as the
 * PayReturnVisitListener, so results come back through the overridden callback methods, which
 * forward them to mView.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.PayReturnBean;
import com.bradedex.housekeeper.saas.report.service.PayReturnVisitActivityBiz;
import com.bradedex.housekeeper.saas.report.service.impl.PayReturnVisitActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.PayReturnVisitListener;
import com.bradedex.housekeeper.saas.report.view.PayReturnVisitView;

import java.util.SortedMap;

public class PayReturnVisitActivityPresenter extends BasePresenter<PayReturnVisitView> implements PayReturnVisitListener {
    private Context context;
    PayReturnVisitActivityBiz biz;

    public PayReturnVisitActivityPresenter(Context context){
        this.context=context;
        this.biz=new PayReturnVisitActivityImpl(context);
    }

    /**
     * Skips the request entirely when no view is attached; otherwise the outcome arrives later
     * through getWaitListonNext or getWaitListonError.
     */
    public void getWaitList(SortedMap<String,String> params){
        if(mView!=null){
            biz.getWaitList(params,this);
        }
    }

    @Override
    public void getWaitListonNext(PayReturnBean data) {
        // Checked again because the view may be detached between sending the request and this
        // callback running.
        if(mView!=null){
            mView.getWaitListonNext(data);
        }
    }

    @Override
    public void getWaitListonError(String code, String msg) {
        if(mView!=null){
            mView.getWaitListonError(code,msg);
        }
    }

    public void getAppTaskSignData(SortedMap<String,String> params){
        if(mView!=null){
            biz.getAppTaskSignData(params,this);
        }
    }
    @Override
    public void getAppTaskSignDataonError(String code, String msg) {
        if(mView!=null){
            mView.getAppTaskSignDataonError(code,msg);
        }
    }


}
