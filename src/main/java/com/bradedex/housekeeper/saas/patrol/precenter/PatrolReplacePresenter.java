/*
 * Presenter of the reader's point replace form: moves a point to a new tag through
 * PatrolReplaceBizImpl.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.listener.PatrolReplaceListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolReplaceBiz;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolReplaceBizImpl;
import com.bradedex.housekeeper.saas.patrol.view.PatrolReplaceView;

import java.util.Map;

public class PatrolReplacePresenter extends BasePresenter<PatrolReplaceView> {
    private final PatrolReplaceBiz biz;

    public PatrolReplacePresenter(Context context) {
        biz = new PatrolReplaceBizImpl(context);
    }

    public void patrolReplace(Map<String, String> params) {
        if (mView != null) {
            mView.showLoading();
        }
        biz.patrolReplace(params, new PatrolReplaceListener() {
            @Override
            public void onReplaceSuccess() {
                if (mView != null) {
                    mView.replacePointSuccess();
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }
}
