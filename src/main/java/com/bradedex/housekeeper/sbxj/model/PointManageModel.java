/*
 * Fetches point-management lists from the server and hands each result or error to a presenter.
 * There are two requests. One goes through the SBXJHttpMethods singleton with an
 * SBXJProgressSubscriber, and the other goes through ServiceGenerator.toSubscribe with a
 * ProgressSubscriber. Both report into the same presenter callbacks. The stored Context is only
 * passed on to each subscriber built here, and results reach the caller only through the
 * presenter, since the methods return nothing.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.sbxj.bean.PointManageBean;
import com.bradedex.housekeeper.sbxj.contract.PointManageContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class PointManageModel implements PointManageContract.IModel {
    /**
     * Held for the lifetime of the model and given to every subscriber created here.
     */
    private Context context;

    public PointManageModel(Context context) {
        this.context = context;
    }

    /**
     * Successful lists go to onPointManage, and failures pass errorCode and msg unchanged to
     * onFail. getPointManagerList uses the same targets, so the presenter cannot tell from the
     * callback which request answered.
     */
    @Override
    public void getPointManage(Map<String, String> params, final PointManageContract.IPresenter presenter) {
        SubscriberOnNextListener<List<PointManageBean>> onNextListener = new SubscriberOnNextListener<List<PointManageBean>>() {

            @Override
            public void onNext(List<PointManageBean> pointManageBean) {
                presenter.onPointManage(pointManageBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onFail(errorCode, msg);
            }
        };
        SBXJProgressSubscriber subscriber = new SBXJProgressSubscriber(onNextListener, context);
        SBXJHttpMethods.getInstance().getPointManageList(subscriber, params);
    }

    /**
     * The presenter parameter is not declared final but is captured by the anonymous listener, so
     * it must stay effectively final; assigning to it inside this method would stop compilation.
     */
    @Override
    public void getPointManagerList(Map<String, String> params, PointManageContract.IPresenter presenter) {
        final SubscriberOnNextListener<List<PointManageBean>> listSubscriberOnNextListener = new SubscriberOnNextListener<List<PointManageBean>>() {
            @Override
            public void onNext(List<PointManageBean> pointManageBeans) {
                presenter.onPointManage(pointManageBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onFail(errorCode, msg);
            }
        };
        // The raw ProgressSubscriber type means the list type is not checked between this listener
        // and what getPointManagerList emits.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(listSubscriberOnNextListener, context);
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPointManagerList(params), subscriber);
    }
}
