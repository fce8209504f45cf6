/*
 * Fetches two sets of patrol report data through the HttpMethods singleton. Each call wraps an
 * adapter listener in a ProgressSubscriber tied to the stored Context. Per-point project data is
 * handed whole to the generic OnRequestListener, while contrast data goes to
 * ContrastRequestListener's own success method. Both methods return immediately, and results and
 * errors arrive later through the callbacks.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.ContrastDataBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointProjectDataBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.ContrastRequestListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.PatrolStatementBiz;

import java.util.List;
import java.util.Map;

public class PatrolStatementBizIml implements PatrolStatementBiz {
    private Context context;

    public PatrolStatementBizIml(Context context) {
        this.context = context;
    }

    @Override
    public void pointProjectData(Map<String, String> params, final OnRequestListener pointProjectListener) {
        SubscriberOnNextListener<List<PointProjectDataBean>> pointListListener = new SubscriberOnNextListener<List<PointProjectDataBean>>() {
            @Override
            public void onNext(List<PointProjectDataBean> pointProjectDataBeans) {
                // The list is forwarded whole and unexamined, so an empty list is still reported
                // as success.
                pointProjectListener.onSuccess(pointProjectDataBeans);
            }

            @Override
            public void onError(String title, String massage) {
                // Error title and message reach the caller exactly as the HTTP layer supplied
                // them.
                pointProjectListener.onError(title, massage);
            }

        };
        HttpMethods.getInstance().pointProjectData(new ProgressSubscriber<>(pointListListener, context), params);

    }

    @Override
    public void contrastData(Map<String, String> params, final ContrastRequestListener mRequestListener) {
        SubscriberOnNextListener<List<ContrastDataBean>> contrastDataBeanListener = new SubscriberOnNextListener<List<ContrastDataBean>>() {
            @Override
            public void onNext(List<ContrastDataBean> contrastDataBeanList) {
                // Contrast results go through onContrastSuccess rather than a generic onSuccess,
                // so callers of the two methods need different listener types.
                mRequestListener.onContrastSuccess(contrastDataBeanList);
            }

            @Override
            public void onError(String title, String massage) {
                mRequestListener.onError(title, massage);
            }
        };
        HttpMethods.getInstance().contrastData(new ProgressSubscriber<>(contrastDataBeanListener, context), params);
    }

}
