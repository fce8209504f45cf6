/*
 * Sits between a colleagues work-order view and ColleaguesFragmentImpl. Each public request method
 * forwards a sorted parameter map to the biz, passing this presenter as the listener. The listener
 * callbacks then hand results or errors back to the view. Every step checks mView, so while no
 * view is attached requests are not sent and results are dropped.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.ColleaguesFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.ColleaguesFragmentListener;
import com.bradedex.housekeeper.saas.report.view.ColleaguesWorkOrderFragmentView;
import com.bradedex.housekeeper.service.biz.ColleagesFragmentBiz;

import java.util.SortedMap;

/**
 * Describe:待整改的工单列表处理
 */
public class ColleaguesFragmentPresenter extends BasePresenter<ColleaguesWorkOrderFragmentView> implements ColleaguesFragmentListener {
    private Context context;
    private ColleagesFragmentBiz biz;

    public ColleaguesFragmentPresenter(Context context){
        this.context=context;
        // The biz is built once, here, with the same context, and it serves every request from
        // this presenter.
        biz= new ColleaguesFragmentImpl(context);
    }
    //获取待整改工单列表

    public void getWaitList(SortedMap<String, String> param) {
        // Without an attached view the request is never issued, so no result is merely hidden.
        if (mView != null) {
            biz.getWaitList(param,this);
        }
    }

    @Override
    public void getWaitListonNext(WaitRectifiedBean bean) {
        if(mView != null){
            mView.getWaitListonNext(bean);
        }
    }

    @Override
    public void getWaitListonError(String errorCode, String msg) {
        if(mView != null){
            mView.getWaitListonError(errorCode,msg);
        }
    }

    /*
     * 获取签名
     * */
    public void getAppTaskSignData(SortedMap<String, String> param) {
        // Uses the same view guard as the list request; this class relays only the error outcome
        // of the signature request.
        if (mView != null) {
            biz.getAppTaskSignData(param, this);
        }
    }

    @Override
    public void getAppTaskSignDataonError(String errorCode, String msg) {
        if (mView != null) {
            mView.getAppTaskSignDataonError(errorCode, msg);
        }
    }
}
