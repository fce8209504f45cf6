/*
 * Saves the point written on the NFC screen: a new point (addPoint) or a new tag for an existing
 * one (patrolReplace), and tells the screen which was done or why it was refused.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.listener.IAddPointListener;
import com.bradedex.housekeeper.saas.patrol.listener.PatrolNFCWritePointListener;
import com.bradedex.housekeeper.saas.patrol.listener.PatrolReplaceListener;
import com.bradedex.housekeeper.saas.patrol.service.impl.AddPatrolBizImpl;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolReplaceBizImpl;

import java.util.Map;

public class PatrolNFCWritePointPresenter extends BasePresenter<PatrolNFCWritePointListener> {
    private final Context context;

    public PatrolNFCWritePointPresenter(Context context) {
        this.context = context;
    }

    public void addPoint(Map<String, String> map) {
        new AddPatrolBizImpl(context).addPoint(map, new IAddPointListener() {
            @Override
            public void onAddPointSuccess() {
                if (mView != null) {
                    mView.onBackAddPoint();
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.onError(title, message);
                }
            }
        });
    }

    public void patrolReplace(Map<String, String> map) {
        new PatrolReplaceBizImpl(context).patrolReplace(map, new PatrolReplaceListener() {
            @Override
            public void onReplaceSuccess() {
                if (mView != null) {
                    mView.onBackPatrolReplace();
                }
            }

            @Override
            public void onError(String title, String message) {
                if (mView != null) {
                    mView.onError(title, message);
                }
            }
        });
    }
}
