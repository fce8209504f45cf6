/*
 * Loads a lawsuit's detail record and its processing flow entries through two independent
 * ManagerHttpMethods requests. Each uses a ProgressSubscriber built from the stored context and a
 * SubscriberOnNextListener. Because the two requests are separate, they can finish in either
 * order, and each reports to its own BaseModelCallBack. Non-null payloads go to onSuccess, null
 * ones are dropped without a callback, and errors forward only their message.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailFlowBean;
import com.bradedex.housekeeper.manager.constract.LawsuitDetailContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitDetailModel implements LawsuitDetailContract.Model {
    /**
     * Passed to every ProgressSubscriber; this class reads it for nothing else.
     */
    private Context context;

    public LawsuitDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public void getLawsuitDetail(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        // Expects a single LawsuitDetailBean; a null result leaves the caller without either
        // callback.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LawsuitDetailBean>() {
            @Override
            public void onNext(LawsuitDetailBean o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // The caller's params parts are sent to getLawsuitDetail without any change.
        ManagerHttpMethods.getInstance().getLawsuitDetail(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }

    @Override
    public void getLawsuitDetailFlow(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        // The flow comes back as a list of LawsuitDetailFlowBean. An empty list counts as success,
        // while a null list is swallowed.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<LawsuitDetailFlowBean>>() {
            @Override
            public void onNext(List<LawsuitDetailFlowBean> o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // This request gets its own params map, so the caller chooses whether the detail and flow
        // requests share keys.
        ManagerHttpMethods.getInstance().getLawsuitDetailFlow(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }
}
