/*
 * Model for the car edit screen. It submits the edited car record and uploads a photo file. Each
 * method wraps the caller's BaseModelCallBack in a listener and passes it, inside a
 * ProgressSubscriber, to the ManagerHttpMethods singleton. Non-null unwrapped data goes to
 * onSuccess, and failures go to onFailure as a message. Each request is independent, so their
 * callbacks may arrive in any order.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.EditCarConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class EditCarModel implements EditCarConstract.Model {

    private Context context;

    public EditCarModel(Context context) {
        this.context = context;
    }

    /**
     * The RequestBody map is forwarded unchanged to editCar, so the caller builds every form part.
     */
    @Override
    public void submit(Map<String, RequestBody> requestBodyMap, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener submitListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // A success with null data is swallowed, and the caller is never notified.
                if (null != result) {
                    baseModelCallBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Server errors arrive with the first ErrorBean's message. Network errors arrive
                // with ProgressSubscriber's fixed text.
                baseModelCallBack.onFailure(msg);
            }
        };
        ManagerHttpMethods.getInstance().editCar(new ProgressSubscriber<Object>(submitListener, context), requestBodyMap);
    }

    /**
     * Uploads the file at fileAddr through the same submitPhoto call that AddFileModel uses, and
     * yields a PhotoBean.
     */
    @Override
    public void submitPhoto(String fileAddr, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener submitListener = new SubscriberOnNextListener<PhotoBean>() {
            @Override
            public void onNext(PhotoBean result) {
                // Only a non-null PhotoBean reaches onSuccess. A null one calls no callback at
                // all.
                if (null != result) {
                    baseModelCallBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        // The listener reuses the name submitListener, but it is a separate object from the one
        // built in submit.
        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber<PhotoBean>(submitListener, context), fileAddr);
    }

}
