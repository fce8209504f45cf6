/*
 * Loads application data for a house id and submits an HttpApplyBean through ApplyModel, with the
 * presenter as callback. Results are forwarded to the view only while one is attached.
 */
package com.bradedex.housekeeper.fitment.persenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyBean;
import com.bradedex.housekeeper.fitment.constract.ApplyConstract;
import com.bradedex.housekeeper.fitment.model.ApplyModel;

public class ApplyPersenter extends BasePresenter<ApplyConstract.View> implements ApplyConstract.Persenter {

    private ApplyModel model;

    public ApplyPersenter(Context context) {
        model = new ApplyModel(context);
    }


    /**
     * The house id goes to the model unchecked; the reply comes back through getDataResultNext or
     * getDataResultError.
     */
    public void getData(String houseId) {
        model.getData(houseId,this);
    }

    public void submitData(HttpApplyBean httpApplyBean) {
        model.submitData(httpApplyBean,this);
    }

    @Override
    public void getDataResultNext(ApplyBean applyBean) {
        // A null view drops the result instead of throwing.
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
