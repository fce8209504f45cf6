/*
 * Loads the handling history of an urge as a paged list, and the detail of one task, through
 * UrgeHistoryModel. Each result reaches the view only when one is attached. Both requests report
 * errors through the same onHandleFail, so the callback alone does not tell the view which request
 * failed. getTaskDetail hides loading in both outcomes, but nothing in this presenter shows it.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.CBHistoryBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.constract.UrgeHistoryConstract;
import com.bradedex.housekeeper.manager.model.UrgeHistoryModel;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeHistoryPresenter extends BasePresenter<UrgeHistoryConstract.View> implements UrgeHistoryConstract.Presenter{
    /**
     * One model for both requests, built from the constructor's Context.
     */
    private UrgeHistoryModel model;

    public UrgeHistoryPresenter(Context context){
        model = new UrgeHistoryModel(context);
    }

    @Override
    public void getHandleList(Map<String, RequestBody> params) {
        model.getHandleList(params, new BaseModelCallBack<HttpResultPageBean<CBHistoryBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<CBHistoryBean> cbHistoryBeanHttpResultPageBean) {
                if (getView() != null) {
                    // The page wrapper is forwarded unchanged.
                    getView().onHandleList(cbHistoryBeanHttpResultPageBean);
                }
            }

            @Override
            public void onFailure(String error) {
                if(mView!=null){
                    getView().onHandleFail(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getTaskDetail(Map<String, RequestBody> map) {
        model.getTaskDetail(map, new BaseModelCallBack<UrgeDisposeDetailBean>() {
            @Override
            public void onSuccess(UrgeDisposeDetailBean urgeDisposeDetailBean) {
                if (getView() != null) {
                    // The detail is delivered first and loading is hidden after; the failure path
                    // keeps the same order.
                    getView().onTaskDetail(urgeDisposeDetailBean);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String error) {
                if(mView!=null){
                    // Shares onHandleFail with getHandleList.
                    getView().onHandleFail(error);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
