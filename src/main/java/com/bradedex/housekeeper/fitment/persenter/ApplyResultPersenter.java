/*
 * Drives a result screen through four model calls, each with the presenter as callback: loading
 * data for a construction id, uploading files, submitting an HttpApplyResultBean, and sending a
 * finish request with sorted parameters. Success and error callbacks forward to the view only
 * while one is attached. The presenter does not sequence the calls itself, so any ordering, such
 * as waiting for submitResourceNext before submitData, is left to the caller.
 */
package com.bradedex.housekeeper.fitment.persenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyResultBean;
import com.bradedex.housekeeper.fitment.constract.ApplyResultConstract;
import com.bradedex.housekeeper.fitment.model.ApplyResultModel;

import java.io.File;
import java.util.List;
import java.util.SortedMap;

public class ApplyResultPersenter extends BasePresenter<ApplyResultConstract.View> implements ApplyResultConstract.Persenter{

    /**
     * Set in the constructor and shared by all four request methods.
     */
    private ApplyResultModel model;

    public void getData(String constructionId) {
        model.getData(constructionId,this);
    }

    public ApplyResultPersenter(Context context) {
        model = new ApplyResultModel(context);
    }

    public void submitResource(List<File> fileList) {
        model.submitResource(fileList,this);
    }

    public void submitData(HttpApplyResultBean httpApplyResultBean) {
        model.submitData(httpApplyResultBean,this);
    }

    /**
     * A SortedMap iterates its keys in order, so the model reads the parameters sorted; the reply
     * arrives through submitFinishResultNext or submitFinishResultError.
     */
    public void submitFinish(SortedMap<String, String> params) {
        model.submitFinish(params,this);
    }

    @Override
    public void submitResourceNext(List<String> list) {
        // Without an attached view the returned list is dropped.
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
    public void submitDataResultNext(boolean result) {
        if(mView != null){
            mView.submitDataResultNext(result);
        }
    }

    @Override
    public void submitDataResultError(String code, String msg) {
        if(mView != null){
            mView.submitResourceError(code,msg);
        }
    }

    @Override
    public void submitFinishResultNext(boolean result) {
        if(mView != null){
            mView.submitFinishResultNext(result);
        }
    }

    @Override
    public void submitFinishResultError(String code, String msg) {
        if(mView != null){
            mView.submitFinishResultError(code,msg);
        }
    }

    @Override
    public void getDataResultNext(ApplyBean applyBean) {
        if(mView != null){
            mView.getDataResultNext(applyBean);
        }
    }

    @Override
    public void getDataResultError(String code, String msg) {
        if(mView != null){
            mView.getDataResultError(code,msg);
        }
    }
}
