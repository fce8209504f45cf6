/*
 * Presenter that forwards screen requests to BacklogDetailModel, passing itself as the callback
 * target, and relays results to the attached view. Only the return-push list results and errors
 * reach the view. Submit and edit-read outcomes are received and ignored.
 */
package com.bradedex.housekeeper.environment.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.environment.constract.BacklogDetailConstract;
import com.bradedex.housekeeper.environment.model.BacklogDetailModel;

import java.util.List;
import java.util.Map;

public class BacklogDetailPersenter extends BasePresenter<BacklogDetailConstract.View> implements BacklogDetailConstract.Persenter {
    private BacklogDetailModel model;

    public BacklogDetailPersenter(Context context) {
        model = new BacklogDetailModel(context);
    }

    public void SubmitData(Map<String, String> map){
        model.Submit(map, this);
    }

    public void getReturnPush(Map<String, String> map){
        model.getReturnPushListAndInfo(map, this);
    }

    /**
     * Overload that starts the edit-read request; editReadNext(Object) below is the callback that
     * receives its success flag.
     */
    public void editReadNext(Map<String, String> map){
        model.editReadNext(map, this);
    }

    @Override
    public void SubmitResultNext(Boolean bean) {

    }

    @Override
    public void SubmitResultError(String errorcode, String msg) {

    }

    @Override
    public void getReturnPushListAndInfoNext(List<ReturnPushInfoListBean> bean) {
        // With no view attached, the result is simply dropped.
        if (mView != null){
            mView.getReturnPushListAndInfoNext(bean);
        }
    }

    @Override
    public void getReturnPushListAndInfoError(String errorcode, String msg) {
        if (mView != null){
            mView.getReturnPushListAndInfoError(errorcode, msg);
        }
    }

    @Override
    public void editReadNext(Object object) {

    }

    @Override
    public void editReadNextError(String errorcode, String msg) {

    }


}
