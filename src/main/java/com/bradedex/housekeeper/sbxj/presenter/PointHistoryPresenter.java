/*
 * Relays point-history and task-detail requests from a view to PointHistoryModel, and routes the
 * model's callbacks back to the view. Each request shows the loading indicator first. It then
 * hands the parameter map and this presenter, as the callback target, to the model. Each callback
 * hides the indicator again before passing on the result or error. A response that arrives after
 * the view is gone reaches nothing.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.PointHistoryBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.contract.PointHistoryContract;
import com.bradedex.housekeeper.sbxj.model.PointHistoryModel;

import java.util.List;
import java.util.Map;

public class PointHistoryPresenter extends BaseMvpPresenter<PointHistoryContract.IIView> implements PointHistoryContract.IPresenter {

    /**
     * Built once per presenter with the same context; both requests on this presenter go through
     * it.
     */
    private final PointHistoryModel model;

    public PointHistoryPresenter(Context context) {
        super(context);
        model = new PointHistoryModel(context);
    }

    @Override
    public void getPointHistory(Map<String, String> paramsMap) {
        getView().showLoading();
        model.getPointHistory(paramsMap, this);
    }

    @Override
    public void getTaskDetail(Map<String, String> paramsMap) {
        getView().showLoading();
        model.getTaskDetail(paramsMap,this);
    }

    @Override
    public void onPointHistory(List<PointHistoryBean> result) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onPointHistory(result);
    }

    @Override
    public void onTaskDetail(TaskCenterDetailBean result) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onTaskDetail(result);
    }


    @Override
    public void onFail(String code, String error) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, error);
        getView().hideLoading();
    }
}
