/*
 * Requests the list of users that a task can be assigned to and returns it to a presenter. Each
 * call builds a fresh listener bound to the presenter given with that call. That listener is
 * wrapped with the stored Context in an SBXJProgressSubscriber and handed, with the params map, to
 * the shared SBXJHttpMethods instance.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.contract.AssignTaskUserContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class AssignTaskUserModel implements AssignTaskUserContract.IModel {
    private Context context;

    public AssignTaskUserModel(Context context) {
        this.context = context;
    }

    @Override
    public void getAssignTaskUserList(Map<String, String> params, final AssignTaskUserContract.IPresenter presenter) {
        // On success the whole list is delivered as one value. On failure the code and message go
        // unchanged to onFail.
        SubscriberOnNextListener<List<AssignTaskUserBean>> listener = new SubscriberOnNextListener<List<AssignTaskUserBean>>() {
            @Override
            public void onNext(List<AssignTaskUserBean> bean) {
                presenter.onAssignTaskUserList(bean);
            }

            @Override
            public void onError(String code, String message) {
                presenter.onFail(code,message);
            }
        };

        SBXJHttpMethods.getInstance().getAssignTaskUserList(new SBXJProgressSubscriber<List<AssignTaskUserBean>>(listener, context), params);
    }
}
