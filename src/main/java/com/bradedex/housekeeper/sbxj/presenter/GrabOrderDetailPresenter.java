/*
 * Drives the grab-order detail screen. getTaskData and getPointList show loading and fetch through
 * GrabOrgerDetailModel, while getGrabAnOrder sends the grab without touching the indicator. The
 * model reports back on the matching callbacks with this presenter as target, and each delivers to
 * the view only when getView() is non-null. onNetFail is the single error path for all three
 * requests, reporting the code and hiding loading.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.contract.GrabOrderDetailContract;
import com.bradedex.housekeeper.sbxj.model.GrabOrgerDetailModel;

import java.util.List;
import java.util.Map;

/**
 * 抢单详情（抢单/接单）
 */
public class GrabOrderDetailPresenter extends BaseMvpPresenter<GrabOrderDetailContract.IIView>
        implements GrabOrderDetailContract.IPresenter {

    private final GrabOrgerDetailModel grabOrgerDetailModel;

    public GrabOrderDetailPresenter(Context context) {
        super(context);
        grabOrgerDetailModel = new GrabOrgerDetailModel(context);
    }

    @Override
    public void getTaskData(Map<String, String> params) {
        // getView() is not checked here, so a view must be attached before any data is requested.
        getView().showLoading();
        grabOrgerDetailModel.getTaskData(params, this);
    }

    @Override
    public void getPointList(Map<String, String> params) {
        getView().showLoading();
        grabOrgerDetailModel.getPointList(params, this);
    }

    /**
     * No loading is shown for a grab, so the grab callbacks below leave the indicator alone.
     */
    @Override
    public void getGrabAnOrder(Map<String, String> params) {
        grabOrgerDetailModel.getGrabAnOrder(params, this);
    }

    @Override
    public void onTaskData(TaskCenterDetailBean bean) {
        // Results that arrive with no view attached are dropped.
        if (getView() != null) {
            getView().hideLoading();
            getView().onTaskData(bean);
        }
    }

    @Override
    public void onPointList(List<PointBean> bean) {
        if (getView() != null) {
            getView().hideLoading();
            getView().onPointList(bean);
        }
    }

    @Override
    public void onGrabAnOrder() {
        if (getView() != null) {
            getView().onGrabAnOrder();
        }
    }

    @Override
    public void onGrabAnOrderFail() {
        if (getView() != null) {
            getView().onGrabAnOrderFail();
        }
    }

    @Override
    public void onNetFail(String code, String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, msg);
        getView().hideLoading();
    }
}
