/*
 * Fetches place-management data for a view through PointManageModel and forwards the model's list
 * or error back to the view. Neither request shows a loading indicator here, and only the failure
 * callback hides one, so any indicator shown for these requests is started outside this class.
 * Callbacks are ignored once no view is attached.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.PointManageBean;
import com.bradedex.housekeeper.sbxj.contract.PointManageContract;
import com.bradedex.housekeeper.sbxj.model.PointManageModel;

import java.util.List;
import java.util.Map;

/**
 * @Description: 场所管理
 */
public class PointManagePresenter extends BaseMvpPresenter<PointManageContract.IIView> implements PointManageContract.IPresenter {

    private final PointManageModel model;

    public PointManagePresenter(Context context) {
        super(context);
        model = new PointManageModel(context);
    }

    @Override
    public void getPointManage(Map<String, String> paramsMap) {
        model.getPointManage(paramsMap, this);
    }

    @Override
    public void onPointManage(List<PointManageBean> result) {
        if (getView() == null) {
            return;
        }
        getView().onPointManage(result);
    }

    @Override
    public void onFail(String code, String error) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, error);
        getView().hideLoading();
    }

    @Override
    public void getPointManager(Map<String, String> paramsMap) {
        // Passes this presenter as the callback target; the model decides which of its callbacks
        // it invokes.
        model.getPointManagerList(paramsMap,this);
    }


}
