/*
 * Submits urge edits, uploads photos and loads the list of urge action types. Each call goes
 * through the shared ManagerHttpMethods instance, and the result comes back on a
 * BaseModelCallBack. Each method wraps a payload-typed SubscriberOnNextListener and the stored
 * context in a ProgressSubscriber before calling the matching request. Non-null results reach
 * onSuccess, and failures pass on only their message. The three methods share no state apart from
 * the context, so they can be called in any order.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.constract.EditUrgeConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EditUrgeModel implements EditUrgeConstract.Model {
    /**
     * Stored only so it can be passed to each ProgressSubscriber.
     */
    private Context context;

    public EditUrgeModel(Context context) {
        this.context = context;
    }

    @Override
    public void submit(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {

        // The payload type is Object because the submit result is passed to the caller without
        // being read. A null result ends the call silently, with neither callback.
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
        // The params parts go to editUrge without any change or check here.
        ManagerHttpMethods.getInstance().editUrge(new ProgressSubscriber<>(subscriberOnNextListener, context), params);

    }

    @Override
    public void submitPhoto(String path, BaseModelCallBack baseModelCallBack) {
        // Same photo upload flow as EditOwnerModel.submitPhoto: a non-null PhotoBean goes to
        // onSuccess, and an error sends only its message.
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
        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber<>(subscriberOnNextListener, context), path);

    }

    @Override
    public void getUrgeTypeList(BaseModelCallBack baseModelCallBack) {
        // An empty list is reported as success; only a null list is dropped without any callback.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<UrgeActionBean>>() {
            @Override
            public void onNext(List<UrgeActionBean> list) {
                if (list != null) {
                    baseModelCallBack.onSuccess( list);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // This request is the only one in the file that takes no parameters. Its subscriber type
        // is written out as List<UrgeActionBean> rather than inferred.
        ManagerHttpMethods.getInstance().getUrgeType(new ProgressSubscriber<List<UrgeActionBean>>(onNextListener, context));
    }
}
