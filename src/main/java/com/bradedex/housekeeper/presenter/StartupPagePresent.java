/*
 * Drives the network calls behind the startup page. The login-info request reports back to the
 * IStartupPageView. A separate two-step chain first obtains a platform openId and then uses it to
 * fetch a quality-system session. That chain starts in getUserLoginDataOnNext, which checks
 * connectivity and builds the first parameter set. getMapPoint exchanges those parameters for an
 * openId, and its success handler calls getToken. getToken stores the returned sessionId and staff
 * name locally and does not report to the view. Every request is signed with
 * MyApplication.createSign over the same SortedMap it sends.
 */
package com.bradedex.housekeeper.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.bean.SessionBean;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.IStartupPageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

public class StartupPagePresent extends BasePresenter<IStartupPageView> {
    /**
     * The Context is used for the progress subscribers, the offline dialog, and reading and
     * writing stored user data.
     */
    private Context mContext;

    public StartupPagePresent(Context mContext) {
        this.mContext = mContext;
    }

    //登录信息
    public void getUserLoginData(SortedMap<String, String> params) {
        // With no view attached, no request is sent at all. The error path checks mView again and
        // replaces a null message with "" before passing it on.
        if (mView != null) {
            SubscriberOnNextListener userDataOnNext = new SubscriberOnNextListener<LoginInfo>() {
                @Override
                public void onNext(LoginInfo info) {
                    mView.onLoginInfo(info);
                }

                @Override
                public void onError(String code, String msg) {
                    if (mView != null) {
                        mView.onLoginError(msg == null ? "" : msg);
                    }
                }

            };

            HttpMethods.getInstance().getUserLoginData(new ProgressSubscriber(userDataOnNext, mContext), params, MyApplication.createSign(params));
        }
    }

    /**
     * When the device is offline, this shows a dialog with a single dismiss button and sends
     * nothing.
     */
    public void getUserLoginDataOnNext(String appKey) {
        if (NetWorksUtils.isConnected(mContext)) {
            // TreeMap keeps the keys in alphabetical order (appKey, sessionId, userId), so
            // createSign and the request always see the same fixed ordering.
            SortedMap<String, String> params3 = new TreeMap<>();
            String userId = MyApplication.getUserId_2();
            params3.put("userId", userId);
            String sessionId = MyApplication.getSessionId();
            params3.put("sessionId", sessionId);
            params3.put("appKey", appKey);
            getMapPoint(params3);
        } else {
            //没有网络
            new AlertDialog.Builder(mContext).setTitle("提示").setMessage("网络请求失败，请检查网络再试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    // 平台授权获取openId，成功后再获取品质系统token
    public void getMapPoint(SortedMap<String, String> params3) {
        SubscriberOnNextListener mapPointListener;
        mapPointListener = new SubscriberOnNextListener<OpenIdBean>() {
            @Override
            public void onNext(OpenIdBean bean) {
                // The stored user's left organisation id becomes projectId for the token request,
                // paired with the openId that was just returned.
                UserInfo info = CommonlyUtils.getUserInfo(mContext);

                SortedMap<String, String> params2 = new TreeMap<>();
                params2.put("openId", bean.getOpenId());
                params2.put("projectId", info.getLeftOrgId());

                // The token request is sent only after the openId arrives; if platformOauth fails,
                // the error is shown as a toast and the chain stops.
                getToken(params2);
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtils.showShort(msg);
            }

        };
        HttpMethods.getInstance().platformOauth(new ProgressSubscriber(mapPointListener, mContext), params3, MyApplication.createSign(params3));
    }

    //品质系统
    public void getToken(SortedMap<String, String> params2) {
        // Uses the report module's own subscriber and HttpMethods types, which are separate from
        // the ones used by the other requests here.
        com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener subscriberOnNextListener;
        subscriberOnNextListener = new com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener<SessionBean>() {
            @Override
            public void onNext(SessionBean sessionBean) {
                //存储sessionId和员工名称
                AppKeyConfig.putQualityKey(mContext, sessionBean.getSessionId());//sessionId

                // Success here only persists data; nothing is sent to the view.
                SharedPreferencesUtils sharedUtil = SharedPreferencesUtils.init(mContext);
                sharedUtil.put("staffName", sessionBean.getStaffName());//员工名称
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtils.showShort(msg);
            }

        };

        com.bradedex.housekeeper.saas.report.http.HttpMethods.getInstance().getToken(new com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber(subscriberOnNextListener, mContext, false), params2, MyApplication.createSign(params2));
    }

    private String getDateToString(long milSecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        Date date = new Date(milSecond);
        return format.format(date);
    }
}
