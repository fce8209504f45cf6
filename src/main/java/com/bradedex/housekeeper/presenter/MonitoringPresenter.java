/*
 * Presenter of the cloud-monitoring menu: asks the app server for the user's open id (platform
 * authorisation), then signs the Hik patrol module in with it at the configured server, and tells
 * the view whether monitoring is ready.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.view.MonitoringView;

import java.util.SortedMap;

import hik.business.bbg.pephone.PatrolSDKManager;
import www.bradedex.com.library.Config.URLUtil;
import www.jinke.com.library.db.UserInfo;

public class MonitoringPresenter extends BasePresenter<MonitoringView> {
    private Context context;
    private UserInfo userInfo;

    public MonitoringPresenter(Context context) {
        this.context = context;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * userId, sessionId, appKey → the open id, then the module sign-in.
     */
    public void getMapPoint(SortedMap<String, String> params) {
        SubscriberOnNextListener<OpenIdBean> onNext = new SubscriberOnNextListener<OpenIdBean>() {
            @Override
            public void onNext(OpenIdBean openIdBean) {
                if (openIdBean == null || TextUtils.isEmpty(openIdBean.getOpenId())) {
                    failed("未获得授权");
                } else {
                    initMonitoring(openIdBean.getOpenId());
                }
            }

            @Override
            public void onError(String code, String msg) {
                failed(msg);
            }
        };
        HttpMethods.getInstance().platformOauth(new ProgressSubscriber<OpenIdBean>(onNext, context, false), params, MyApplication.createSign(params));
    }

    private void initMonitoring(String openId) {
        if (userInfo == null) {
            failed("用户数据为空");
            return;
        }
        PatrolSDKManager.getInstance().sdkInit(MyApplication.getInstance(), URLUtil.getServerHost(), URLUtil.getServerPort(),
                userInfo.getUserId(), userInfo.getUserName(), openId, new PatrolSDKManager.InitCallback() {
                    @Override
                    public void initSuccess() {
                        if (mView != null) {
                            mView.initMonitoringSuccess();
                        }
                    }

                    @Override
                    public void initFail(String msg) {
                        failed("云监控初始化失败");
                    }
                });
    }

    private void failed(String msg) {
        if (mView != null) {
            mView.initMonitoringFailed(msg);
        }
    }
}
