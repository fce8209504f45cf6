/*
 * Reads and deletes face-door owner records through a separate HTTP stack: FaceDoorHttpMethods,
 * ReportProgressSubscriber and the facedoorhttp SubscriberOnNextListener, not the manager ones.
 * Parameters are plain String maps. Each method builds a listener for its payload type, wraps it
 * with the stored context in a ReportProgressSubscriber, and sends the request. Every payload,
 * null included, is forwarded to onSuccess. On error only the message goes to onFailure, and the
 * error code is discarded.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;
import com.bradedex.housekeeper.manager.constract.FaceDoorOwnerDetailConstract;
import com.bradedex.housekeeper.manager.facedoorhttp.FaceDoorHttpMethods;
import com.bradedex.housekeeper.manager.facedoorhttp.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.manager.facedoorhttp.progress.SubscriberOnNextListener;

import java.util.List;
import java.util.Map;

public class FaceDoorOwnerModel implements FaceDoorOwnerDetailConstract.Model {

    /**
     * Passed to each ReportProgressSubscriber; nothing else in this class reads it.
     */
    private Context context;

    public FaceDoorOwnerModel(Context context){
        this.context = context;
    }

    @Override
    public void getOwnerInfo( Map<String,String> params, BaseModelCallBack baseModelCallBack) {
        // The owner info arrives as a list of FaceDoorOwnerBean and is passed on without checks,
        // so an empty or null list still counts as success.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<FaceDoorOwnerBean>>() {
            @Override
            public void onNext(List<FaceDoorOwnerBean> o) {
                baseModelCallBack.onSuccess(o);
            }

            @Override
            public void onError(String errorCode, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        // The String params go to getOwnerInfo exactly as the caller built them.
        FaceDoorHttpMethods.getInstance().getOwnerInfo(new ReportProgressSubscriber<>(subscriberOnNextListener,context),params);
    }

    @Override
    public void delete( Map<String,String> params, BaseModelCallBack baseModelCallBack) {
        // The Boolean result is forwarded as is. A false or null answer still goes to onSuccess,
        // so the caller has to read the value to know whether the delete took effect.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                baseModelCallBack.onSuccess(b);
            }

            @Override
            public void onError(String errorCode, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        FaceDoorHttpMethods.getInstance().delete(new ReportProgressSubscriber<>(subscriberOnNextListener,context),params);
    }
}
