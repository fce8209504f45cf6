/*
 * Presenter of the main screens (MainsActivity, the supplier's SupplierIndex2Activity): loads the
 * scene pages the main screen shows on opening and hands the answer to the attached listener.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.ScenePageInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.listener.MainsActivityListener;

import java.util.SortedMap;

public class MainsActivityPresenter extends BasePresenter<MainsActivityListener> implements MainsActivityListener {
    private Context context;

    public MainsActivityPresenter(Context context) {
        this.context = context;
    }

    public void getAllScenePage(SortedMap<String, String> map) {
        SubscriberOnNextListener<ScenePageInfo> onNext = new SubscriberOnNextListener<ScenePageInfo>() {
            @Override
            public void onNext(ScenePageInfo info) {
                getAllScenePageonNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                getAllScenePageonError(code, msg);
            }
        };
        HttpMethods.getInstance().getAllScenePage(new ProgressSubscriber<ScenePageInfo>(onNext, context, false), map, MyApplication.createSign(map));
    }

    @Override
    public void getAllScenePageonNext(ScenePageInfo scenePageInfo) {
        if (mView != null) {
            mView.getAllScenePageonNext(scenePageInfo);
        }
    }

    @Override
    public void getAllScenePageonError(String code, String msg) {
        if (mView != null) {
            mView.getAllScenePageonError(code, msg);
        }
    }

    @Override
    public void onBackPunchCard() {
        if (mView != null) {
            mView.onBackPunchCard();
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (mView != null) {
            mView.onError(code, msg);
        }
    }
}
