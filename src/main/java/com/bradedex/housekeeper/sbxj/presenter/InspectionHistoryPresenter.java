/*
 * Loads one page of inspection history through InspectionHistoryModel and hands the package bean
 * to the view. The model reports back by calling onInspectionHistory or onFail on this presenter.
 * Both callbacks do nothing when no view is attached.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.InspectionHistoryPackageBean;
import com.bradedex.housekeeper.sbxj.contract.InspectionHistoryContract;
import com.bradedex.housekeeper.sbxj.model.InspectionHistoryModel;

import java.util.Map;

/**
 * @description: 巡检
 */
public class InspectionHistoryPresenter extends BaseMvpPresenter<InspectionHistoryContract.IIView> implements InspectionHistoryContract.IPresenter {

    private final InspectionHistoryModel model;

    public InspectionHistoryPresenter(Context context){
        super(context);
        model = new InspectionHistoryModel(context);
    }

    @Override
    public void getInspectionHistory(Map<String, String> paramsMap) {
        // No loading indicator is shown before the request, and paramsMap is passed on unchanged.
        model.getInspectionHistory(paramsMap, this);
    }

    @Override
    public void onInspectionHistory(InspectionHistoryPackageBean inspectionHistoryPackageBean) {
        if(getView() == null){
            return;
        }
        getView().hideLoading();
        getView().onInspectionHistory(inspectionHistoryPackageBean);
    }

    @Override
    public void onFail(String code, String message) {
        if(getView() == null){
            return;
        }
        // The indicator is hidden before the error is delivered.
        getView().hideLoading();
        getView().onFail(code, message);
    }

}
