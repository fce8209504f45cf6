/*
 * Requests point statistics through the HttpMethods singleton, using a ProgressSubscriber bound to
 * the stored Context. The returned list is reduced to its first element before it is handed to the
 * caller's OnRequestListener. Errors pass through with their title and message unchanged.
 */
package com.bradedex.housekeeper.saas.patrol.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.bean.PointDataBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.StatementBiz;

import java.util.List;
import java.util.Map;

public class StatementBizIml implements StatementBiz {

    private Context mContext;

    public StatementBizIml(Context context) {
        this.mContext = context;
    }


    @Override
    public void pointData(Map<String, String> params, final OnRequestListener mStatementListener) {
        SubscriberOnNextListener<List<PointDataBean>> pointListListener = new SubscriberOnNextListener<List<PointDataBean>>() {
            @Override
            public void onNext(List<PointDataBean> list) {
                // Only element 0 reaches onSuccess and any further elements are dropped; an empty
                // list is reported through onError instead.
                if (list.isEmpty()) {
                    mStatementListener.onError("", "");
                    return;
                }
                mStatementListener.onSuccess(list.get(0));
            }

            @Override
            public void onError(String title, String massage) {
                mStatementListener.onError(title, massage);
            }
        };
        HttpMethods.getInstance().pointData(new ProgressSubscriber<>(pointListListener, mContext), params);
    }
}
