/*
 * Reads, updates, creates and edits patrol points for an UpdatePointContract presenter, and asks
 * for a project people list. Requests travel two ways. getUpdatePoint uses the SBXJHttpMethods
 * singleton with an SBXJProgressSubscriber, while the rest go through ServiceGenerator.toSubscribe
 * with a ProgressSubscriber built from the stored Context. Reading and updating both end in
 * onUpdatePoint, while creating and editing share updatePointError for failures but have separate
 * success callbacks. Nothing is returned; every result reaches the presenter through its listener.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PointInfoBean;
import com.bradedex.housekeeper.patrol.bean.ProjectUserBean;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.sbxj.bean.UpdatePointBean;
import com.bradedex.housekeeper.sbxj.contract.UpdatePointContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class UpdatePointModel implements UpdatePointContract.IModel {
    /**
     * Lent to every subscriber made here, on both request paths.
     */
    private Context context;

    public UpdatePointModel(Context context) {
        this.context = context;
    }


    @Override
    public void getUpdatePoint(Map<String, String> params, final UpdatePointContract.IPresenter presenter) {
        SubscriberOnNextListener<UpdatePointBean> onNextListener = new SubscriberOnNextListener<UpdatePointBean>() {
            @Override
            public void onNext(UpdatePointBean updatePointBean) {
                presenter.onUpdatePoint(updatePointBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onFail(errorCode, msg);
            }
        };
        SBXJProgressSubscriber<UpdatePointBean> subscriber = new SBXJProgressSubscriber<UpdatePointBean>(onNextListener, context);
        SBXJHttpMethods.getInstance().getUpdatePoint(subscriber, params);
    }

    /**
     * Uses the same presenter targets as getUpdatePoint but calls the updatePointInfo API on the
     * ServiceGenerator path, so the presenter cannot tell a fresh read from an update result by
     * the callback alone.
     */
    @Override
    public void updatePatrolPoint(final Map<String, String> params, final UpdatePointContract.IPresenter presenter) {
        SubscriberOnNextListener<UpdatePointBean> onNextListener = new SubscriberOnNextListener<UpdatePointBean>() {
            @Override
            public void onNext(UpdatePointBean updatePointBean) {
                presenter.onUpdatePoint(updatePointBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onFail(errorCode, msg);
            }
        };
        // The raw ProgressSubscriber type means the UpdatePointBean type of the listener is not
        // checked against what updatePointInfo emits.
        ProgressSubscriber subscriber = new ProgressSubscriber(onNextListener, context);
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().updatePointInfo(params), subscriber);
    }

    /**
     * Category data comes from getPointDetailInfo. Success and failure use their own presenter
     * methods, getCategoryDataSuccess and getCategoryDataError, kept apart from the update
     * callbacks.
     */
    @Override
    public void getCategoryData(Map<String, String> params, final UpdatePointContract.IPresenter presenter) {
        SubscriberOnNextListener<PointInfoBean> onNextListener = new SubscriberOnNextListener<PointInfoBean>() {
            @Override
            public void onNext(PointInfoBean pointInfoBean) {
                presenter.getCategoryDataSuccess(pointInfoBean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.getCategoryDataError(errorCode, msg);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPointDetailInfo(params), new ProgressSubscriber<PointInfoBean>(onNextListener, context));
    }

    /**
     * The whole PointInfoBean is sent to addNewPoint rather than a string map. The Boolean reply
     * is not inspected, so any value the server emits, true or false, leads to addNewPointSuccess.
     */
    @Override
    public void addNewPoint(PointInfoBean params, final UpdatePointContract.IPresenter presenter) {
        SubscriberOnNextListener<Boolean> onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean bean) {
                presenter.addNewPointSuccess();
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.updatePointError(errorCode, msg);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().addNewPoint(params), new ProgressSubscriber<Boolean>(onNextListener, context));
    }

    /**
     * Mirrors addNewPoint against editNewPoint: the Boolean is not inspected and errors share
     * updatePointError, so only the success callback tells a create from an edit.
     */
    @Override
    public void editNewPoint(PointInfoBean params, final UpdatePointContract.IPresenter presenter) {
        SubscriberOnNextListener<Boolean> onNextListener = new SubscriberOnNextListener<Boolean>() {

            @Override
            public void onNext(Boolean bean) {
                presenter.editNewPointSuccess();
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.updatePointError(errorCode, msg);
            }
        };
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().editNewPoint(params), new ProgressSubscriber<Boolean>(onNextListener, context));
    }

    @Override
    public void getPeopleList(Map<String, String> params) {
        SubscriberOnNextListener<List<ProjectUserBean>> onNextListener = new SubscriberOnNextListener<List<ProjectUserBean>>() {
            @Override
            public void onNext(List<ProjectUserBean> projectUserBeans) {

            }

            @Override
            public void onError(String errorCode, String msg) {

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<List<ProjectUserBean>>(onNextListener, context);
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getProjectPeopleList(params), subscriber);
    }
}
