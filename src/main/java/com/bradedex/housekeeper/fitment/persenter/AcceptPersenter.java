/*
 * Relays three model operations for an acceptance screen: uploading files, loading data from a
 * parameter map, and submitting an HttpAcceptBean. The presenter passes itself to AcceptModel as
 * the callback target, so results come back through the overridden methods below. Each of those
 * forwards to the view and drops the result when no view is attached.
 */
package com.bradedex.housekeeper.fitment.persenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fitment.bean.AcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;
import com.bradedex.housekeeper.fitment.constract.AcceptAginConstract;
import com.bradedex.housekeeper.fitment.model.AcceptModel;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AcceptPersenter extends BasePresenter<AcceptAginConstract.View> implements AcceptAginConstract.Persenter{

    /**
     * Created once in the constructor and shared by all three request methods.
     */
    private AcceptModel model;

    public AcceptPersenter(Context context) {
        model = new AcceptModel(context);
    }

    /**
     * The model reports back through submitResourceNext with a list of strings, or through
     * submitResourceError.
     */
    public void submitResource(List<File> fileList) {
        model.submitResource(fileList,this);
    }

    public void getData(Map<String, String> params) {
        model.getData(params,this);
    }

    public void submitData(HttpAcceptBean httpAcceptBean) {
        model.submitData(httpAcceptBean,this);
    }

    @Override
    public void submitResourceNext(List<String> list) {
        // A result that arrives after the view is gone is dropped, not queued.
        if(mView != null){
            mView.submitResourceNext(list);
        }
    }

    @Override
    public void submitResourceError(String code, String msg) {
        if(mView != null){
            mView.submitResourceError(code,msg);
        }
    }

    @Override
    public void getDataResultNext(AcceptBean acceptBean) {
        if(mView != null){
            mView.getDataResultNext(acceptBean);
        }
    }

    @Override
    public void getDataResultError(String code, String msg) {
        if(mView != null){
            mView.getDataResultError(code,msg);
        }
    }

    @Override
    public void submitDataResultNext(boolean result) {
        if(mView != null){
            mView.submitDataResultNext(result);
        }
    }

    @Override
    public void submitDataResultError(String code, String msg) {
        if(mView != null){
            mView.getDataResultError(code,msg);
        }
    }
}
