/*
 * Loads the project's users for a caller-supplied parameter map and hands the ProjectUserBean list
 * to the callback. The request runs through ServiceGenerator.toSubscribe with a ProgressSubscriber
 * bound to the stored context.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.ProjectUserBean;
import com.bradedex.housekeeper.patrol.constract.PeopleListContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.List;
import java.util.Map;

public class PeopleListModel implements PeopleListContract.Model {

    private Context context;

    public PeopleListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getPeopleList(Map<String, String> map, final BaseModelCallBack<List<ProjectUserBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ProjectUserBean> >() {
            @Override
            public void onNext(List<ProjectUserBean> result) {
                // Forwarded without a null check, so the callback may receive null.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                // Only the message is passed on; the code is discarded.
                callBack.onFailure(message);
            }
        };
        // The map is passed as given; no user info entries are merged in.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getProjectPeopleList(map),
                new ProgressSubscriber(onNextListener, context));
    }
}
