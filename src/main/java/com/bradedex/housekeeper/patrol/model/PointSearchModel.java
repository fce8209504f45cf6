/*
 * Searches points with a caller-built parameter map and returns the matching PointBean list
 * through the callback. It uses the same listener and ProgressSubscriber pattern as the other
 * patrol models.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.constract.PointSearchContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.List;
import java.util.Map;

public class PointSearchModel implements PointSearchContract.Model {

    private Context context;

    public PointSearchModel(Context context) {
        this.context = context;
    }

    @Override
    public void searchPointList(Map<String, String> map, final BaseModelCallBack<List<PointBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PointBean> >() {
            @Override
            public void onNext(List<PointBean> result) {
                // No null check, so an absent list arrives at onSuccess as null.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                // Only the message reaches the caller; the code is dropped.
                callBack.onFailure(message);
            }
        };
        // The map is forwarded unchanged, so any user info fields must already be in it.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().searchPointList(map),
                new ProgressSubscriber(onNextListener, context));
    }
}
