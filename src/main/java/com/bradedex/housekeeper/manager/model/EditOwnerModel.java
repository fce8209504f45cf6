/*
 * Sends owner edits, photo uploads and relationship-option lookups through the shared
 * ManagerHttpMethods singleton, and reports each outcome to a BaseModelCallBack. Every method
 * follows the same pattern. It builds a SubscriberOnNextListener typed to the expected payload,
 * wraps it with the stored context in a ProgressSubscriber, and passes that to the matching
 * request method. A non-null payload goes to onSuccess. On error only the message is passed on to
 * onFailure, and the error code is dropped.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.EditOwnerConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EditOwnerModel implements EditOwnerConstract.Model {
    /**
     * Held only so it can be passed to every ProgressSubscriber this model creates; nothing else
     * here reads it.
     */
    private Context context;

    public EditOwnerModel(Context context) {
        this.context = context;
    }

    @Override
    public void submit(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {

        // The listener is declared as a raw type, so the compiler does not check Object against
        // the subscriber's type. A null payload calls neither onSuccess nor onFailure, so the
        // caller gets no answer.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // The form parts in params go to editOwner unchanged; this model adds no fields of its
        // own.
        ManagerHttpMethods.getInstance().editOwner(new ProgressSubscriber<>(subscriberOnNextListener, context), params);

    }

    @Override
    public void submitPhoto(String path, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<PhotoBean>() {
            @Override
            public void onNext(PhotoBean o) {
                if (o != null) {
                    baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // The file path goes to submitPhoto as is; EditUrgeModel and LawsuitAddPhotoModel call the
        // same request.
        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber<>(subscriberOnNextListener, context), path);

    }

    @Override
    public void getRelationShip(Map<String,RequestBody> params,BaseModelCallBack baseModelCallBack) {
        // An empty ConditionBean list still counts as success; only a null list is swallowed.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<ConditionBean>>() {
            @Override
            public void onNext(List<ConditionBean> list) {
                if (list != null) {
                    baseModelCallBack.onSuccess( list);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        ManagerHttpMethods.getInstance().getRelationShip(new ProgressSubscriber<>(subscriberOnNextListener, context), params);

    }


}
