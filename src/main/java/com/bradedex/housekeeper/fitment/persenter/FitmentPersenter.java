/*
 * Fetches a fitment list for the query in an HttpFitmentListBean through FitmentModel, then
 * forwards the result, or the error code and message, to the attached view.
 */
package com.bradedex.housekeeper.fitment.persenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;
import com.bradedex.housekeeper.fitment.constract.FitmentListConstract;
import com.bradedex.housekeeper.fitment.model.FitmentModel;

public class FitmentPersenter extends BasePresenter<FitmentListConstract.View> implements FitmentListConstract.Persenter {


    private FitmentModel model;
    public FitmentPersenter(Context context) {
        model = new FitmentModel(context);
    }

    /**
     * The presenter passes itself as callback, so the reply returns through getDataResultNext or
     * getDataResultError.
     */
    public void getData(HttpFitmentListBean httpFitmentListBean) {
        model.getData(httpFitmentListBean,this);
    }

    @Override
    public void getDataResultNext(FitmentListBeans srcResource) {
        // No attached view means the result is dropped.
        if(mView != null){
            mView.getDataResultNext(srcResource);
        }
    }

    @Override
    public void getDataResultError(String code, String msg) {
        if(mView != null){
            mView.getDataResultError(code,msg);
        }
    }



}
