/*
 * Requests one page of supervision history and reports it straight to the presenter instead of
 * through a BaseModelCallBack. The listener holds the presenter until the response or error
 * arrives. The presenter then gets onSupervisionHistory for a non-null page, or onFail with just
 * the message on error.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.housemanger.bean.SupervisionHistoryBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.SupervisionHistoryContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class SupervisionHistoryModel implements SupervisionHistoryContract.IModel {
    private Context context;

    public SupervisionHistoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void getSupervisionHistory(Map<String, RequestBody> stringRequestBodyMap, final SupervisionHistoryContract.IPresenter iPresenter) {
        SubscriberOnNextListener<HttpResultPageBean<SupervisionHistoryBean>> listener = new SubscriberOnNextListener<HttpResultPageBean<SupervisionHistoryBean>>() {
            @Override
            public void onNext(HttpResultPageBean<SupervisionHistoryBean> httpResultPageBean) {
                // A null page calls neither presenter method, so onFail is reached only from the
                // error path.
                if (httpResultPageBean != null ) {
                    iPresenter.onSupervisionHistory(httpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                iPresenter.onFail(error);
            }
        };
        // The ProgressSubscriber is raw here, but the listener inside it is typed to a page of
        // SupervisionHistoryBean.
        ManagerHttpMethods.getInstance().getSupervisionHistory(new ProgressSubscriber(listener, context), stringRequestBodyMap);
    }
}
