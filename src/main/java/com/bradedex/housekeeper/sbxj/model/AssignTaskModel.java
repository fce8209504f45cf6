/*
 * Fetches the assign-task list for a presenter. The request goes through the shared
 * SBXJHttpMethods instance with the caller's params. The result or error comes back through a
 * listener that forwards it to the presenter passed with that call. The model keeps only the
 * Context it was built with.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskPackageBean;
import com.bradedex.housekeeper.sbxj.contract.AssignTaskContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.Map;

public class AssignTaskModel implements AssignTaskContract.IModel {
    /**
     * Used only to build each SBXJProgressSubscriber this model creates; no other state is stored.
     */
    private Context context;

    public AssignTaskModel(Context context) {
        this.context = context;
    }

    @Override
    public void getAssignTaskList(Map<String, String> params, final AssignTaskContract.IPresenter presenter) {
        SubscriberOnNextListener<AssignTaskPackageBean> listener = new SubscriberOnNextListener<AssignTaskPackageBean>() {
            @Override
            public void onNext(AssignTaskPackageBean bean) {
                presenter.onAssignTaskList(bean);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onFail(code,message);
            }
        };

        SBXJHttpMethods.getInstance().getAssignTaskList(new SBXJProgressSubscriber<AssignTaskPackageBean>(listener, context), params);
    }
}
