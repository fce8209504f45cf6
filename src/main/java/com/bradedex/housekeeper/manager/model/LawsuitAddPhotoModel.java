/*
 * Supports adding photos to a lawsuit. It fetches a submit resource keyed by a single string,
 * loads the existing photo entries, and uploads a file. Each request goes through
 * ManagerHttpMethods, with a ProgressSubscriber that wraps the stored context and a payload-typed
 * SubscriberOnNextListener. Non-null results go to BaseModelCallBack.onSuccess, null results
 * produce no callback, and errors pass on only their message.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.LawsuitAddPhotoContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitAddPhotoModel implements LawsuitAddPhotoContract.Model {
    /**
     * Shared by all three requests as the ProgressSubscriber's context.
     */
    private Context context;

    public LawsuitAddPhotoModel(Context context) {
        this.context = context;
    }

    @Override
    public void getSubmitResource(String paramse, BaseModelCallBack baseModelCallBack) {
        // A LawsuitSubmitBean is expected back. LawsuitDisposeModel.getLawsuitDisposePush uses the
        // same getSubmitResource request.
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
        // The single string argument goes to getSubmitResource unchanged; it is not a parameter
        // map like the other calls here.
        ManagerHttpMethods.getInstance().getSubmitResource(new ProgressSubscriber<>(subscriberOnNextListener, context), paramse);
    }

    @Override
    public void getUrgeDetail(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        // Despite the method name getUrgeDetail, this listener expects a list of
        // LawsuitAddPhotoBean. An empty list is still passed on as success.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<LawsuitAddPhotoBean>>() {
            @Override
            public void onNext(List<LawsuitAddPhotoBean> list) {
                if (list != null) {
                    baseModelCallBack.onSuccess( list);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // Sends the params parts to getLawsuitAddPhotoList, not to any urge request.
        ManagerHttpMethods.getInstance().getLawsuitAddPhotoList(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }

    @Override
    public void uploadFile(String path, BaseModelCallBack baseModelCallBack) {
        // Same upload flow as submitPhoto in EditOwnerModel and EditUrgeModel: a PhotoBean result
        // is passed on when it is non-null.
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
        // Only the file path is sent; the uploaded file is not tied to a lawsuit in this call.
        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber<>(subscriberOnNextListener, context), path);
    }
}
