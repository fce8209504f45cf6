/*
 * Presenter of the point add forms (the reader's PatrolAddActivity, and the decoration point
 * screens): adds a point (its tag id, project, name and remark) through AddPatrolBizImpl.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.listener.IAddPointListener;
import com.bradedex.housekeeper.saas.patrol.service.AddPatrolBiz;
import com.bradedex.housekeeper.saas.patrol.service.impl.AddPatrolBizImpl;
import com.bradedex.housekeeper.saas.patrol.view.AddPatrolView;

import java.util.Map;

public class AddPatrolPresenter extends BasePresenter<AddPatrolView> {
    private final AddPatrolBiz biz;

    public AddPatrolPresenter(Context context) {
        biz = new AddPatrolBizImpl(context);
    }

    public void addPoint(Map<String, String> params) {
        if (mView != null) {
            mView.showLoading();
        }
        biz.addPoint(params, new IAddPointListener() {
            @Override
            public void onAddPointSuccess() {
                if (mView != null) {
                    mView.addPatrolSuccess();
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
