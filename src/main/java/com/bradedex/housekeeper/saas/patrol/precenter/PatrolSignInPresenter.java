/*
 * Presenter of the patrol sign-in screen: the server's time, signing in and out, and uploading
 * the points patrolled. Each request carries the user's patrol token and project.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.bean.SignPatrolListBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.view.PatrolSignInView;

import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.utils.CommonlyUtils;

public class PatrolSignInPresenter extends BasePresenter<PatrolSignInView> {
    private final Context context;

    public PatrolSignInPresenter(Context context) {
        this.context = context;
    }

    private Map<String, String> withToken(Map<String, String> map) {
        map.put("token", AppKeyConfig.getPatrolKey(context));
        if (!map.containsKey("projectId")) {
            map.put("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId());
        }
        return map;
    }

    /** Errors of the sign requests go to onError with the server's message. */
    private abstract class Answer<T> implements SubscriberOnNextListener<T> {
        @Override
        public void onError(String code, String message) {
            if (mView != null) {
                mView.onError(message);
            }
        }
    }

    public void getSystemTime(Map<String, String> map) {
        HttpMethods.getInstance().getSystemTime(new ProgressSubscriber<>(new Answer<String>() {
            @Override
            public void onNext(String time) {
                if (mView != null) {
                    mView.getSystemTimeSuccess(time);
                }
            }
        }, context), withToken(map));
    }

    public void signPatrol(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        HttpMethods.getInstance().signPatrol(new ProgressSubscriber<>(new Answer<SignPatrolListBean>() {
            @Override
            public void onNext(SignPatrolListBean bean) {
                if (mView != null) {
                    mView.signInSuccess(bean.getSignId());
                }
            }
        }, context), withToken(map));
    }

    public void signOutPatrol(Map<String, String> map) {
        HttpMethods.getInstance().signOutPatrol(new ProgressSubscriber<>(new Answer<EmptyBean>() {
            @Override
            public void onNext(EmptyBean bean) {
                if (mView != null) {
                    mView.signOutSuccess();
                }
            }
        }, context), withToken(map));
    }

    public void patrolPunchCard(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        HttpMethods.getInstance().patrolPunchCard(new ProgressSubscriber<>(new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean bean) {
                if (mView != null) {
                    mView.patrolPunchCardSuccess();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.patrolCardFailed(code, message);
                }
            }
        }, context), withToken(map));
    }
}
