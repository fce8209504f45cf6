/*
 * Fetches one page of supervision tasks and hands it to the SupervisionTaskContract presenter. The
 * listener is wrapped with the stored Context in a ProgressSubscriber and passed, with the
 * caller's request map, to the ManagerHttpMethods singleton. It calls onSupervisionTask for a
 * non-null page and onFail with the message on error.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.housemanger.bean.SupervisionTaskBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.SupervisionTaskContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionTaskModel implements SupervisionTaskContract.IModel {
    private Context context;

    public SupervisionTaskModel(Context context) {
        this.context = context;
    }

    @Override
    public void getSupervisionTaskList(Map<String, RequestBody> map, final SupervisionTaskContract.IPresenter iPresenter) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<HttpResultPageBean<SupervisionTaskBean>>() {
            @Override
            public void onNext(HttpResultPageBean<SupervisionTaskBean> httpResultPageBean) {
                // A null page produces neither presenter call; an empty page is still delivered.
                if (httpResultPageBean != null) {
                    iPresenter.onSupervisionTask(httpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                // Only the error message is passed on; the code is dropped.
                iPresenter.onFail(error);
            }
        };
        ManagerHttpMethods.getInstance().getSupervisionTaskList(new ProgressSubscriber<HttpResultPageBean<SupervisionTaskBean>>(listener, context), map);
    }
}
