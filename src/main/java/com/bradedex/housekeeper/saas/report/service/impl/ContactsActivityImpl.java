/*
 * Fetches the users for a scene, returned as a RegisterDepartmentBean, for the contacts screen.
 * getUserListData wraps the ContactsActivityListener in a typed SubscriberOnNextListener inside a
 * ProgressSubscriber. It sends the request map, with a signature derived from that same map,
 * through the HttpMethods singleton.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.ContactsActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.ContactsActivityListener;

import java.util.SortedMap;

public class ContactsActivityImpl implements ContactsActivityBiz {

    /**
     * Context handed to the ProgressSubscriber; set only by the constructor.
     */
    private Context context;

    public ContactsActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getUserListData(SortedMap<String, String> map, final ContactsActivityListener listener) {

        // Typed to RegisterDepartmentBean, so onNext receives the parsed bean and forwards it to
        // the listener as is.
        SubscriberOnNextListener<RegisterDepartmentBean>nextListener = new SubscriberOnNextListener<RegisterDepartmentBean>() {
            @Override
            public void onNext(RegisterDepartmentBean value) {
                listener.getUserListDataonNext(value);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                listener.getUserListDataonError(errorCode, errorMessage);
            }
        };
        // Uses the getselectUserBySceneData endpoint and passes false as the ProgressSubscriber's
        // third argument.
        HttpMethods.getInstance().getselectUserBySceneData(new ProgressSubscriber<>(nextListener, context, false)
                , map, ReportConfig.createSign(map));
    }
}
