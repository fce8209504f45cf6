/*
 * Requests two things through HistoryDeviceModel: the list of historical devices and a task
 * detail. The view receives each result through its own callback, and failures from either request
 * go to one shared onFail. Each request shows the loading indicator and passes this presenter as
 * the model's callback. Every callback hides the indicator; once the view has detached, these
 * calls reach nothing.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;
import com.bradedex.housekeeper.sbxj.contract.HistoryDeviceContract;
import com.bradedex.housekeeper.sbxj.model.HistoryDeviceModel;

import java.util.List;
import java.util.Map;

/**
 * @description: 设备列表
 */
public class HistoryDevicePresenter extends BaseMvpPresenter<HistoryDeviceContract.IIView> implements HistoryDeviceContract.IPresenter {

    private final HistoryDeviceModel model;

    public HistoryDevicePresenter(Context context) {
        super(context);
        model = new HistoryDeviceModel(context);
    }

    @Override
    public void getHistoryDevice(Map<String, String> paramsMap) {
        // Same precondition as getTaskDetailData: a view must be attached, because getView() is
        // used unchecked.
        getView().showLoading();
        model.getHistoryDevice(paramsMap, this);

    }

    @Override
    public void getTaskDetailData(Map<String, String> paramsMap) {
        getView().showLoading();
        model.getTaskDetail(paramsMap, this);
    }

    @Override
    public void onHistoryDevice(List<HistoryDeviceBean> historyDeviceBeans) {
        // A reply that arrives after the view detached is dropped without hiding anything.
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onHistoryDevice(historyDeviceBeans);
    }

    @Override
    public void onTaskDetailData(NfcTaskDetailBean nfcTaskDetailBean) {
        if(getView() == null){
            return;
        }
        getView().hideLoading();
        getView().onTaskDetailData(nfcTaskDetailBean);
    }

    /**
     * Both requests report errors here, so the view cannot tell from the callback which of the two
     * failed.
     */
    @Override
    public void onFail(String code, String message) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, message);
        getView().hideLoading();
    }

}
