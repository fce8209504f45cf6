/*
 * Model that adds or updates a face-door grant. Each call wraps the caller's BaseModelCallBack in
 * a SubscriberOnNextListener and hands it, inside a ReportProgressSubscriber, to the
 * FaceDoorHttpMethods singleton along with the form parameters. A "200" result reaches onSuccess
 * with the payload. Any other code and any network error reach onFailure with only the message.
 * The Context supplied here is used by the subscriber for its toasts.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.manager.bean.AddFaceBean;
import com.bradedex.housekeeper.manager.constract.AddFaceConstract;
import com.bradedex.housekeeper.manager.facedoorhttp.FaceDoorHttpMethods;
import com.bradedex.housekeeper.manager.facedoorhttp.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.manager.facedoorhttp.progress.SubscriberOnNextListener;

import java.util.Map;

public class AddFaceModel implements AddFaceConstract.Model {

    private Context context;

    public AddFaceModel(Context context) {
        this.context = context;
    }

    @Override
    public void add(Map<String, String> params, final BaseModelCallBack baseModelCallBack) {
        // Unlike the manager-side models, neither method checks for null data before calling
        // onSuccess.
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<AddFaceBean>() {
            @Override
            public void onNext(AddFaceBean addFaceBean) {
                baseModelCallBack.onSuccess(addFaceBean);
            }

            @Override
            public void onError(String code, String msg) {
                // The error code is dropped, so callers see only the message text.
                baseModelCallBack.onFailure(msg);
            }
        };
        FaceDoorHttpMethods.getInstance().add(new ReportProgressSubscriber<AddFaceBean>(mSubscriberOnNextListener, context), params);
    }

    @Override
    public void update(Map<String, String> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean aboolean) {
                baseModelCallBack.onSuccess(aboolean);
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        // Update passes the server's Boolean straight through, so a false value still arrives as a
        // success.
        FaceDoorHttpMethods.getInstance().update(new ReportProgressSubscriber<Boolean>(mSubscriberOnNextListener, context), params);
    }


}
