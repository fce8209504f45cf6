/*
 * Passes point-history and task-detail requests to SBXJHttpMethods and relays the answers to the
 * presenter. Each call wraps a fresh listener in an SBXJProgressSubscriber bound to the stored
 * context. Success goes to onPointHistory or onTaskDetail, and any error goes to onFail with its
 * code and message.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.PointHistoryBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.contract.PointHistoryContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class PointHistoryModel implements PointHistoryContract.IModel {
    /**
     * Kept only for building the progress subscriber of each request.
     */
    private Context  context;

    public PointHistoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void getPointHistory(Map<String, String> map, final PointHistoryContract.IPresenter iPresenter) {

        // The listener maps the reply to the presenter: the list goes to onPointHistory, errors to
        // onFail.
        SubscriberOnNextListener listener=new SubscriberOnNextListener<List<PointHistoryBean>>() {
            @Override
            public void onNext(List<PointHistoryBean> pointHistoryBeans) {
                iPresenter.onPointHistory(pointHistoryBeans);
            }

            @Override
            public void onError(String code, String msg) {
                iPresenter.onFail(code,msg);
            }
        };
        // The request map is passed through unchanged; the subscriber delivers the callbacks.
        SBXJHttpMethods.getInstance().getPointListHistory(new SBXJProgressSubscriber<>(listener,context),map);

    }

    @Override
    public void getTaskDetail(Map<String, String> map, final PointHistoryContract.IPresenter iPersenter) {

        SubscriberOnNextListener listener=new SubscriberOnNextListener<TaskCenterDetailBean>() {
            @Override
            public void onNext(TaskCenterDetailBean taskCenterDetailBean) {
                iPersenter.onTaskDetail(taskCenterDetailBean);
            }

            @Override
            public void onError(String code, String msg) {
                iPersenter.onFail(code,msg);
            }
        };
        // Same pattern as getPointHistory; a single TaskCenterDetailBean goes to onTaskDetail.
        SBXJHttpMethods.getInstance().getTaskCenterDetail(new SBXJProgressSubscriber<>(listener,context),map);

    }
}
