/*
 * Fetches one page of past lawsuit tasks as HttpResultPageBean<LawsuitHistoryTaskBean> through
 * ManagerHttpMethods. The result comes back on a ProgressSubscriber built from the stored context
 * and a typed listener. A non-null page is passed to onSuccess, errors send only their message to
 * onFailure, and a null page produces no callback.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LawsuitHistoryTaskBean;
import com.bradedex.housekeeper.manager.constract.LawsuitHistoryListContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitHistoryListModel implements LawsuitHistoryListContract.Model {
    /**
     * Passed only to the ProgressSubscriber created for each request.
     */
    private Context context;

    public LawsuitHistoryListModel(Context context) {
        this.context = context;
    }


    @Override
    public void getLawsuitHistoryList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        // The whole page object is forwarded, so the caller reads both the records and the paging
        // data from it.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<LawsuitHistoryTaskBean>>() {
            @Override
            public void onNext(HttpResultPageBean<LawsuitHistoryTaskBean> o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);

            }
        };
        // The paging and filter fields in params are chosen by the caller and go to
        // getLawsuitHistoryList unchanged.
        ManagerHttpMethods.getInstance().getLawsuitHistoryList(new ProgressSubscriber<>(subscriberOnNextListener, context), params);

    }
}
