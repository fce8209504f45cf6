/*
 * Runs three requests (getuserLoginOut, userPush and platformOauth) through the shared HttpMethods
 * singleton, and each follows the same pattern. A one-off callback is wrapped in a
 * ProgressSubscriber bound to the stored context. The sorted parameter map is passed together with
 * a value that MyApplication.createSign computes from that same map. Results and errors are
 * forwarded to the caller's listener.
 */
package com.bradedex.housekeeper.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.bean.UserPushBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.biz.UsersFragmentBiz;
import com.bradedex.housekeeper.service.listener.UsersFragmentListener;
import com.bradedex.housekeeper.service.listener.userPushListener;

import java.util.SortedMap;

public class UsersFragmentImpl implements UsersFragmentBiz {

    /**
     * Supplied once at construction and reused for every ProgressSubscriber this object creates.
     */
    private Context context;

    public UsersFragmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getLoginOut(SortedMap<String, String> map, final UsersFragmentListener listener) {
        SubscriberOnNextListener<AppHandleInfo> appHandleInfoSubscriberOnNextListener = new SubscriberOnNextListener<AppHandleInfo>() {
            @Override
            public void onNext(AppHandleInfo appHandleInfo) {
                // A null response is dropped, so the listener then gets neither getLoinOutOnNext
                // nor getLoinOutOnError.
                if (appHandleInfo != null) {
                    listener.getLoinOutOnNext(appHandleInfo);
                }
            }

            @Override
            public void onError(String code, String msg) {
                listener.getLoinOutOnError(code, msg);
            }
        };
        ProgressSubscriber<AppHandleInfo> infoProgressSubscriber = new ProgressSubscriber<AppHandleInfo>(appHandleInfoSubscriberOnNextListener, context);
        // The sign argument is derived from this same map, so all entries must be in place before
        // this call.
        HttpMethods.getInstance().getuserLoginOut(infoProgressSubscriber, map, MyApplication.createSign(map));
    }

    @Override
    public void userPush(SortedMap<String, String> map, userPushListener listener) {
        SubscriberOnNextListener<UserPushBean> onNextListener = new SubscriberOnNextListener<UserPushBean>() {
            @Override
            public void onNext(UserPushBean userPushBean) {
                // As with logout, a null bean reaches neither userPushNext nor userPushError.
                if (userPushBean != null) {
                    listener.userPushNext(userPushBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                listener.userPushError(code, msg);
            }
        };
        ProgressSubscriber<UserPushBean> push = new ProgressSubscriber<>(onNextListener, context);
        HttpMethods.getInstance().userPush(push, map, MyApplication.createSign(map));
    }

    @Override
    public void getMapPoint(SortedMap<String, String> map, UsersFragmentListener listener) {
        SubscriberOnNextListener<OpenIdBean> onNextListener = new SubscriberOnNextListener<OpenIdBean>() {
            @Override
            public void onNext(OpenIdBean openIdBean) {
                if (openIdBean != null) {
                    listener.getMapPointNext(openIdBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                listener.getMapPointError(code, msg);
            }
        };
        ProgressSubscriber<OpenIdBean> openIdBeanProgressSubscriber = new ProgressSubscriber<>(onNextListener, context);
        // Uses the same map-plus-createSign convention as the other two requests here.
        HttpMethods.getInstance().platformOauth(openIdBeanProgressSubscriber, map, MyApplication.createSign(map));
    }
}
