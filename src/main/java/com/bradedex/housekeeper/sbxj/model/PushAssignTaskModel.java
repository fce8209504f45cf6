/*
 * Sends a task-assignment save request through the SBXJHttpMethods singleton and reports the
 * outcome to a PushAssignTaskContract presenter. The Context given at construction is only passed
 * to the SBXJProgressSubscriber that carries the callbacks.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.contract.PushAssignTaskContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class PushAssignTaskModel implements PushAssignTaskContract.IModel {
    private Context context;
    public PushAssignTaskModel(Context context) {
        this.context = context;
    }

    @Override
    public void pushSaveTaskAssign(Map<String, String> params, final PushAssignTaskContract.IPresenter presenter) {
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener<Object>() {
            // Whatever object the server returns is discarded; success is signalled with
            // onSaveTaskAssign, which carries no data.
            @Override
            public void onNext(Object o) {
                presenter.onSaveTaskAssign();
            }

            @Override
            public void onError(String errorCode, String msg) {
                presenter.onFail(errorCode, msg);
            }
        };
        SBXJProgressSubscriber<Object> subscriber = new SBXJProgressSubscriber<Object>(onNextListener, context);
        SBXJHttpMethods.getInstance().saveTaskAssign(subscriber, params);
    }
}
