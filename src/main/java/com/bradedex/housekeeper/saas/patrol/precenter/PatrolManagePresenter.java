/*
 * Presenter of the patrol point screens (point management and the point picker): the project's
 * points, the tasks that ran past their time and deleting a point, through PatrolManageBizImpl.
 * Opened with no patrol token yet, getToken gets one as the to-do screen does: the platform's
 * openId for the user, exchanged with the patrol server for a token of the current project.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.OpenIdBean;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnDeletePointListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnTimeOutTaskListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolManageBiz;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolManageBizImpl;
import com.bradedex.housekeeper.saas.patrol.view.PatrolManageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class PatrolManagePresenter extends BasePresenter<PatrolManageView> {
    private final Context context;
    private final PatrolManageBiz biz;

    public PatrolManagePresenter(Context context) {
        this.context = context;
        biz = new PatrolManageBizImpl(context);
    }

    /** Gets the user's patrol token for the project, keeps it, then runs next. */
    public void getToken(final String projectId, final Runnable next) {
        fetchToken(context, projectId, next, new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.showMessage();
                }
            }
        });
    }

    /**
     * The platform's openId for the user, exchanged with the patrol server for a token of the
     * project: kept (AppKeyConfig, and PatrolConfig by HttpMethods), then next runs; failed runs on
     * an error answer. The patrol home, the point management screen and the point add form start
     * with it.
     */
    public static void fetchToken(final Context context, final String projectId, final Runnable next, final Runnable failed) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        map.put("appKey", "YOUR_APP_KEY");
        com.bradedex.housekeeper.http.HttpMethods.getInstance().platformOauth(
                new com.bradedex.housekeeper.http.progress.ProgressSubscriber(new com.bradedex.housekeeper.http.progress.SubscriberOnNextListener<OpenIdBean>() {
                    @Override
                    public void onNext(OpenIdBean openIdBean) {
                        Map<String, String> params = new HashMap<>();
                        params.put("openId", openIdBean.getOpenId());
                        params.put("projectId", projectId);
                        params.put("thirdParty", "0");
                        HttpMethods.getInstance().getToken(new ProgressSubscriber<>(new SubscriberOnNextListener<TokenBean>() {
                            @Override
                            public void onNext(TokenBean tokenBean) {
                                AppKeyConfig.putPatrolKey(context, tokenBean.getToken());
                                next.run();
                            }

                            @Override
                            public void onError(String code, String message) {
                                failed.run();
                            }
                        }, context), params);
                    }

                    @Override
                    public void onError(String code, String message) {
                        failed.run();
                    }
                }, context), map, MyApplication.createSign(map));
    }

    public void getPointList(Map<String, String> params) {
        biz.getPointList(params, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                PointBean bean = (PointBean) object;
                List<PointListBean> list = bean == null || bean.getListData() == null ? new ArrayList<PointListBean>() : bean.getListData();
                if (mView != null) {
                    mView.onRefreshData(list);
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.showMessage();
                }
            }
        });
    }

    public void getTimeOutTask(Map<String, String> params) {
        biz.getTimeOutTask(params, new OnTimeOutTaskListener() {
            @Override
            public void onTimeOutTaskSuccess(List<TimeOutTaskListBean> list) {
                if (mView != null) {
                    mView.getTimeOutTask(list == null ? new ArrayList<TimeOutTaskListBean>() : list);
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.showMessage();
                }
            }
        });
    }

    public void delPoint(Map<String, String> params) {
        biz.delPoint(params, new OnDeletePointListener() {
            @Override
            public void onDeleteSuccess(EmptyBean emptyBean) {
                if (mView != null) {
                    mView.onDeletePoint();
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.showMessage();
                }
            }
        });
    }
}
