/*
 * Loads one page of supervision task detail and pushes DB content, passing the presenter itself to
 * SupervisionTaskDetailModel as the callback. The model answers by calling
 * onSupervisionTaskDetail, onPushDBContent or onFail on this object. Those methods are the model's
 * reply path, not entry points for the view. Loading is shown when a detail request starts and
 * hidden on each reply.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.SupervisionDetailBean;
import com.bradedex.housekeeper.manager.constract.SupervisionTaskDetailContract;
import com.bradedex.housekeeper.manager.model.SupervisionTaskDetailModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionDetailPresenter extends BasePresenter<SupervisionTaskDetailContract.IView> implements SupervisionTaskDetailContract.IPresenter{

    private final SupervisionTaskDetailModel supervisionTaskModel;

    public SupervisionDetailPresenter(Context context){
        supervisionTaskModel = new SupervisionTaskDetailModel(context);
    }

    @Override
    public void getSupervisionTaskDetail(Map<String, RequestBody> params) {
        // Loading is shown before the request so every reply path below has something to hide.
        getView().showLoading();
        supervisionTaskModel.getSupervisionTaskDetail(params,this);
    }

    @Override
    public void onSupervisionTaskDetail(HttpResultPageBean<SupervisionDetailBean> response) {
        if (getView() == null) {
            return;
        }

        getView().hideLoading();
        // Reads the list through getPageBean(), so the response and its page bean must be non-null
        // here.
        List<SupervisionDetailBean> datas =response.getPageBean().getList();
        if(datas != null && datas.size() > 0 ){
            getView().onSupervisionTaskDetail(response);
        }else {
            getView().onEmptyData();
        }
        getView().hideLoading();
    }

    @Override
    public void onFail(String message) {
        if (getView() == null) {
            return;
        }
        getView().onFail(message);
        getView().hideLoading();
    }


    @Override
    public void pushDBContent(Map<String, RequestBody> params) {
        // No showLoading happens here, but onPushDBContent still calls hideLoading.
        supervisionTaskModel.pushDBContent(params,this);
    }

    @Override
    public void onPushDBContent(PushResultBean result) {
        if (getView() == null) {
            return;
        }

        // Code 200 means success. Otherwise the first error's msg is used if that error exists,
        // and an empty message is sent if it doesn't. For example, errors [null, x] give "",
        // because only index 0 is read.
        if(result.getCode() == 200){
            getView().onDBSuccess();
        }else if(result.getErrors() != null && !result.getErrors().isEmpty() && result.getErrors().get(0) != null){
            getView().onDBFail(result.getErrors().get(0).getMsg());
        }else {
            getView().onDBFail("");
        }

        getView().hideLoading();
    }
}
