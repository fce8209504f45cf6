/*
 * Fetches label lists through ReportLabelModelImpl and passes the model's callbacks on to the view
 * when one is attached.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportLabelContract;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.service.impl.ReportLabelModelImpl;

import java.util.List;

/**
 * Presenter
 *
 */

public class ReportLabelPresenter extends BasePresenter<ReportLabelContract.DataView> implements ReportLabelContract.Persenter {



    private ReportLabelModelImpl model;


    public ReportLabelPresenter(Context context) {

        model = new ReportLabelModelImpl(context);

    }


    @Override
    public void onLabelListNext(List<TypeListBean.RowsBean> rows) {
        if (mView != null){

            ((ReportLabelContract.DataView)mView).onLabelListNext(rows);

        }
    }


    @Override
    public void onLabelListError(String errorCode, String msg) {

        if (mView != null){

            mView.onLabelListError(errorCode,msg);

        }
    }



    /**
     * A type of 1 asks the model for the label list and any other value asks for the helper list;
     * both results come back through onLabelListNext or onLabelListError.
     */
    public void getLabelList(String dialog, int type) {

        if (type==1){
            model.getLabelList(dialog,this);
        }else{
            model.getHelperList(dialog,this);
        }


    }


    /**
     * This overload narrows the label list by matterTypeId; it has no type switch and always uses
     * the label request.
     */
    public void getLabelList(String dialog, String matterTypeId) {

        model.getLabelList(dialog,matterTypeId,this);

    }
}
