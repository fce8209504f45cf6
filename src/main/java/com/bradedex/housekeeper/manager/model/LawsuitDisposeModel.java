/*
 * Loads the dispose detail of a lawsuit and sends the dispose push, both through
 * ManagerHttpMethods. Each method wraps a payload-typed SubscriberOnNextListener and the stored
 * context in a ProgressSubscriber. A non-null result goes to BaseModelCallBack.onSuccess, and a
 * failure forwards only the message. A null result produces no callback. The push step reuses the
 * getSubmitResource request that LawsuitAddPhotoModel also calls.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.constract.LawsuitDisposeContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitDisposeModel implements LawsuitDisposeContract.Model {
    /**
     * Stored only so it can be passed to each ProgressSubscriber.
     */
    private Context context;

    public LawsuitDisposeModel(Context context) {
        this.context = context;
    }

    @Override
    public void getLawsuitDisposeDetail(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        // Expects a LawsuitDisposeBean; null results are silently dropped.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LawsuitDisposeBean>() {
            @Override
            public void onNext(LawsuitDisposeBean o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // The params parts go straight to getLawsuitDisposeDetail.
        ManagerHttpMethods.getInstance().getLawsuitDisposeDetail(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }

    @Override
    public void getLawsuitDisposePush(String task, BaseModelCallBack baseModelCallBack) {
        // The result type is LawsuitSubmitBean, the same as in
        // LawsuitAddPhotoModel.getSubmitResource, because both use the same request.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LawsuitSubmitBean>() {
            @Override
            public void onNext(LawsuitSubmitBean o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // The task string is the only input and goes unchanged to getSubmitResource; there is no
        // separate push request.
        ManagerHttpMethods.getInstance().getSubmitResource(new ProgressSubscriber<>(subscriberOnNextListener, context), task);
    }
}
