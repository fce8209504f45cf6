/*
 * Handles point editing: it asks UpdatePointModel for a point's data and its category data, sends
 * point updates, and forwards each model callback to the view. None of the requests shows a
 * loading indicator, and every callback is dropped when no view is attached. Adding and editing
 * share updatePoint, which selects the model call by a flag. Their successes and failures come
 * back through separate callbacks.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.patrol.bean.PointInfoBean;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.UpdatePointBean;
import com.bradedex.housekeeper.sbxj.contract.UpdatePointContract;
import com.bradedex.housekeeper.sbxj.model.UpdatePointModel;

import java.util.Map;

/**
 * @Description: 编辑点位
 */
public class UpdatePointPresenter extends BaseMvpPresenter<UpdatePointContract.IIView> implements UpdatePointContract.IPresenter {


    private final UpdatePointModel model;

    public UpdatePointPresenter(Context context) {
        super(context);
        model = new UpdatePointModel(context);
    }


    @Override
    public void getUpdatePoint(Map<String, String> paramsMap) {
        model.getUpdatePoint(paramsMap, this);
    }

    @Override
    public void onUpdatePoint(UpdatePointBean result) {
        if (getView() == null) {
            return;
        }
        getView().onUpdatePoint(result);
    }

    @Override
    public void onFail(String code, String error) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, error);
    }

    @Override
    public void updatePatrolPoint(Map<String, String> paramsMap) {
        model.updatePatrolPoint(paramsMap, this);
    }

    @Override
    public void getCategoryData(Map<String, String> paramsMap) {
        model.getCategoryData(paramsMap,this);
    }

    @Override
    public void getCategoryDataError(String msg, String error) {
        if (getView()!=null)
            getView().getCategoryDataError(msg,error);
    }

    @Override
    public void getCategoryDataSuccess(PointInfoBean result) {
        if (getView()!=null)
            getView().getCategoryDataSuccess(result);
    }

    @Override
    public void updatePoint(PointInfoBean bean,boolean isAdd) {
        // isAdd true sends the bean as a new point through addNewPoint, and false sends it to
        // editNewPoint. The matching success callback, addNewPointSuccess or editNewPointSuccess,
        // then reaches the view.
        if (isAdd)
            model.addNewPoint(bean,this);
        else
            model.editNewPoint(bean,this);

    }

    @Override
    public void addNewPointSuccess() {
        if (getView()!=null)
            getView().addNewPointSuccess();
    }

    @Override
    public void editNewPointSuccess() {
        if (getView()!=null)
            getView().editNewPointSuccess();
    }

    @Override
    public void updatePointError(String code, String error) {
        if (getView() != null)
            getView().updatePointError(code,error);
    }

    @Override
    public void getPeopleList(Map<String, String> paramsMap) {
        // Unlike the other requests, no presenter is passed here, so no result of this call
        // returns through this class.
        model.getPeopleList(paramsMap);
    }
}
