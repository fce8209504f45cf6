/*
 * Presenter of the patrol screen: whether the user is still signed in from an earlier patrol.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.SignPatrolListBean;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolBeganBiz;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolBeganBizImpl;
import com.bradedex.housekeeper.saas.patrol.view.PatrolBeganView;

import java.util.Map;

public class PatrolBeganPresenter extends BasePresenter<PatrolBeganView> {
    private final PatrolBeganBiz biz;

    public PatrolBeganPresenter(Context context) {
        biz = new PatrolBeganBizImpl(context);
    }

    public void getIfSignOut(Map<String, String> params) {
        if (mView != null) {
            mView.showLoading();
        }
        biz.getIfSignOut(params, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.onSuccess((SignPatrolListBean) object);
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
