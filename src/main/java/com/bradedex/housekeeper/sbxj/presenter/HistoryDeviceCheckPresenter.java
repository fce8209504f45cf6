/*
 * Fetches the check items of a historical device through HistoryDeviceCheckModel and passes the
 * result to the attached view. A request shows the loading indicator and gives this presenter to
 * the model as its callback. The model then calls onHistoryDeviceCheck or onFail, and what both
 * of these pass on reaches nothing once the view has detached.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.contract.HistoryDeviceCheckContract;
import com.bradedex.housekeeper.sbxj.model.HistoryDeviceCheckModel;

import java.util.Map;

/**
 * @description: 检查项目
 */
public class HistoryDeviceCheckPresenter extends BaseMvpPresenter<HistoryDeviceCheckContract.IIView> implements HistoryDeviceCheckContract.IPresenter {

    private final HistoryDeviceCheckModel model;

    public HistoryDeviceCheckPresenter(Context context){
        super(context);
        model = new HistoryDeviceCheckModel(context);
    }

    @Override
    public void getHistoryDeviceItem(Map<String, String> paramsMap) {
        // getView() is not null-checked here, so this may only be called while a view is attached.
        getView().showLoading();
        model.getHistoryDeviceCheck(paramsMap,this);
    }

    @Override
    public void onHistoryDeviceCheck(HistoryDeviceCheckBean historyDeviceCheckBean) {
        if(getView() == null){
            return;
        }
        getView().hideLoading();
        getView().onHistoryDeviceItem(historyDeviceCheckBean);
    }

    @Override
    public void onFail(String code, String message) {
        if(getView() == null){
            return;
        }
        // The error is delivered before the indicator is hidden, so the view handles it while
        // loading still shows.
        getView().onFail(code, message);
        getView().hideLoading();
    }

}
