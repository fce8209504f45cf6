/*
 * Relays fee-screen requests from the view to ManagerFreeBiz and routes the replies back to the
 * view. Each public request method checks that a view is attached (mView) and passes the presenter
 * itself as the callback; orderDetail wraps it in a listener that drops answers to its earlier
 * requests. Replies therefore come back through the five listener interfaces this class
 * implements. Each success callback forwards only results whose errcode is 200, hiding the loading
 * indicator first; any other code produces no view call. Every failure lands in the single
 * onError, which serves all five interfaces because they declare the same signature.
 */
package com.bradedex.housekeeper.fee.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;
import com.bradedex.housekeeper.fee.iview.ManagerFeeView;
import com.bradedex.housekeeper.fee.net.HttpResult;
import com.bradedex.housekeeper.fee.net.listener.OnGetUrlRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnIncomeDetailRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnIncomeQueryRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnOrderDetailRequestListener;
import com.bradedex.housekeeper.fee.net.listener.OnRequestListener;
import com.bradedex.housekeeper.fee.service.ManagerFreeBiz;
import com.bradedex.housekeeper.fee.service.impl.ManagerFreeBizImpl;

public class ManagerFeePresenter extends BasePresenter<ManagerFeeView> implements OnGetUrlRequestListener<HttpResult<GetUrlEntity>>,
        OnIncomeQueryRequestListener<HttpResult<FreeHomeEntity>>,
        OnIncomeDetailRequestListener<HttpResult<IncomeDetailEntity>>,
        OnRequestListener<HttpResult>,
        OnOrderDetailRequestListener<HttpResult<OrderDetailEntity>>{

    /**
     * Business layer that issues the HTTP calls, created once per presenter.
     */
    private ManagerFreeBiz requestBiz;
    /**
     * Number of the latest orderDetail request.
     */
    private int latestOrderDetail;

    /**
     * The context goes to ManagerFreeBizImpl, which hands it to every subscriber it builds.
     */
    public ManagerFeePresenter(Context context) {
        requestBiz = new ManagerFreeBizImpl(context);
    }

    /**
     * Requests are skipped when no view is attached. Replies check mView again on arrival, because
     * the view may detach in between.
     */
    public void incomeQuery(String clerkCode){
        if(mView != null){
            requestBiz.incomeQuery(clerkCode,this);
        }
    }

    public void getUrl(String projectCode){
        if(mView != null){
            requestBiz.getUrl(projectCode,this);
        }
    }

    public void orderDetail(String clerkCode,String status,String payStartTime,String payEndTime){
        if(mView != null){
            // Only the answer to the latest order request reaches the view; one for an earlier
            // tab or page that comes late is dropped.
            final int request = ++latestOrderDetail;
            requestBiz.orderDetail(clerkCode,status,payStartTime,payEndTime,new OnOrderDetailRequestListener<HttpResult<OrderDetailEntity>>() {
                @Override
                public void onOrderDetailSuccess(HttpResult<OrderDetailEntity> result) {
                    if(request == latestOrderDetail){
                        ManagerFeePresenter.this.onOrderDetailSuccess(result);
                    }
                }

                @Override
                public void onError(String errcode,String errmsg) {
                    if(request == latestOrderDetail){
                        ManagerFeePresenter.this.onError(errcode,errmsg);
                    }
                }
            });
        }
    }

    /**
     * All four values are passed on as strings; nothing is validated here.
     */
    public void withDraw(String accNumber,String amount,String phone,String limit){
        if(mView != null){
            requestBiz.withDraw(accNumber,amount,phone,limit,this);
        }
    }

    public void incomeDetail(String clerkCode){
        if(mView != null){
            requestBiz.incomeDetail(clerkCode,this);
        }
    }

    @Override
    public void onIncomeQuerySuccess(HttpResult<FreeHomeEntity> result) {
        if(mView != null && result.getErrcode() == 200){
            mView.hideLoading();
            // Only this callback unwraps getData(); the other success callbacks give the view the
            // whole HttpResult.
            mView.getIncomeQuerySuccess(result.getData());
        }
    }

    @Override
    public void onIncomeDetailSuccess(HttpResult<IncomeDetailEntity> result) {
        if(mView != null && result.getErrcode() == 200){
            mView.hideLoading();
            mView.getIncomeDetail(result);
        }
    }

    @Override
    public void onSuccess(HttpResult result) {
        if(mView != null && result.getErrcode() == 200){
            mView.hideLoading();
            mView.withdrawSuccess(result);
        }

    }

    @Override
    public void onOrderDetailSuccess(HttpResult<OrderDetailEntity> result) {
        if(mView != null && result.getErrcode() == 200){
            mView.hideLoading();
            mView.orderDetail(result);
        }
    }

    @Override
    public void onGetUrlSuccess(HttpResult<GetUrlEntity> result) {
        if(mView != null && result.getErrcode() == 200){
            mView.hideLoading();
            mView.getUrl(result);
        }
    }

    @Override
    public void onError(String errcode,String errmsg) {
        if(mView != null){
            mView.hideLoading();
            mView.onError(errcode,errmsg);
        }
    }
}
