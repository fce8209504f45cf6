/*
 * Loads patrol history records and the list of point levels, each through a listener that forwards
 * success and failure to the callback. getPatrolHistory sends the caller's map as given.
 * getLevelList builds its own map from the user info entries, so it needs no input from the
 * caller.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;
import com.bradedex.housekeeper.patrol.constract.PatrolHistoryContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolHistoryModel implements PatrolHistoryContract.Model {

    private Context context;

    public PatrolHistoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void getPatrolHistory(Map<String, String> map, final BaseModelCallBack<List<PatrolHistoryBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PatrolHistoryBean>>() {
            @Override
            public void onNext(List<PatrolHistoryBean> result) {
                // No null check here, so a null list reaches onSuccess and the caller must handle
                // it.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // The caller's map is sent unchanged; no user info entries are merged in.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getHistoryList(map),
                new ProgressSubscriber(onNextListener, context));
    }

    @Override
    public void getLevelList(final BaseModelCallBack<List<PointLevelBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PointLevelBean>>() {
            @Override
            public void onNext(List<PointLevelBean> result) {
                // Also unchecked for null, matching getPatrolHistory above.
                callBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // getPointLevel receives a separate copy of the user info entries with no extra keys,
        // rather than the map getUserInfoMap returns.
        HashMap<String, String> map = new HashMap<>(ServiceGenerator.getUserInfoMap());
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPointLevel(map),
                new ProgressSubscriber(onNextListener, context));
    }
}
