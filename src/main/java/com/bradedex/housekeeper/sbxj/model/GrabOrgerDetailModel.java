/*
 * Supplies the data for an order detail screen: the task detail, its list of points, and the grab
 * request, each result routed to the presenter passed with that call. Every method builds a
 * listener for that presenter and wraps it with the stored Context in an SBXJProgressSubscriber.
 * The subscriber is passed with the params to the shared SBXJHttpMethods instance. The grab
 * request is the same call GrabOrderModel makes, with the same result handling.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.contract.GrabOrderDetailContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class GrabOrgerDetailModel implements GrabOrderDetailContract.IModel {
    private Context context;

    public GrabOrgerDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getTaskData(Map<String, String> params, final GrabOrderDetailContract.IPresenter presenter) {
        SubscriberOnNextListener<TaskCenterDetailBean> listener = new SubscriberOnNextListener<TaskCenterDetailBean>() {
            @Override
            public void onNext(TaskCenterDetailBean bean) {
                presenter.onTaskData(bean);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };

        // The detail comes from the getTaskCenterDetail endpoint, but the presenter receives it
        // through onTaskData.
        SBXJHttpMethods.getInstance().getTaskCenterDetail(new SBXJProgressSubscriber<TaskCenterDetailBean>(listener, context), params);
    }

    @Override
    public void getPointList(Map<String, String> params, final GrabOrderDetailContract.IPresenter presenter) {
        // The point list is forwarded as received, with no check for null or empty.
        SubscriberOnNextListener<List<PointBean>> listener = new SubscriberOnNextListener<List<PointBean>>() {
            @Override
            public void onNext(List<PointBean> bean) {
                presenter.onPointList(bean);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onNetFail(code, message);
            }
        };
        SBXJHttpMethods.getInstance().getPointList(new SBXJProgressSubscriber<List<PointBean>>(listener, context), params);
    }

    @Override
    public void getGrabAnOrder(Map<String, String> params, final GrabOrderDetailContract.IPresenter presenter) {
        // The Integer result is discarded. Success and failure reach the presenter as callbacks
        // with no arguments, so the error code and message are lost.
        SubscriberOnNextListener<Integer> listener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer t) {
                presenter.onGrabAnOrder();
            }

            @Override
            public void onError(String code, String msg) {
                presenter.onGrabAnOrderFail();
            }
        };
        SBXJHttpMethods.getInstance().getGrabAnOrder(new SBXJProgressSubscriber<Integer>(listener, context), params);
    }
}
