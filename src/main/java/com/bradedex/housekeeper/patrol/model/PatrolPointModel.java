/*
 * Serves three independent lookups: points for a caller-built filter map, the point levels, and
 * the filter categories. Each method wraps a listener around its callback and subscribes with a
 * ProgressSubscriber bound to the stored context. The calls share no state besides that context
 * and may run in any order.
 */
package com.bradedex.housekeeper.patrol.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;
import com.bradedex.housekeeper.patrol.constract.PatrolPointContract;
import com.bradedex.housekeeper.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolPointModel implements PatrolPointContract.Model {

    /**
     * Shared by every ProgressSubscriber created here; fixed at construction.
     */
    private Context context;

    public PatrolPointModel(Context context) {
        this.context = context;
    }

    @Override
    public void getPointList(Map<String, String> map, final BaseModelCallBack<List<PointBean>> baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PointBean>>() {
            @Override
            public void onNext(List<PointBean> pointBeanList) {
                // A null point list produces no callback at all.
                if(pointBeanList != null) {
                    baseModelCallBack.onSuccess(pointBeanList);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        // The filter map is forwarded unchanged; user info entries are not added here.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPointList(map),
                new ProgressSubscriber(onNextListener,context));
    }

    @Override
    public void getPointLevelList(final BaseModelCallBack<List<PointLevelBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<PointLevelBean> >() {
            @Override
            public void onNext(List<PointLevelBean> levelList) {
                // A null level list is dropped silently, whereas getFilterTypeList below forwards
                // null.
                if (levelList != null) {
                    callBack.onSuccess(levelList);
                }
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // Same request as PatrolHistoryModel.getLevelList: a copy of the user info entries with no
        // extra keys.
        HashMap<String, String> map = new HashMap<>(ServiceGenerator.getUserInfoMap());
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getPointLevel(map),
                new ProgressSubscriber(onNextListener, context));
    }

    @Override
    public void getFilterTypeList(final BaseModelCallBack<List<ClassifyBean>> callBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ClassifyBean>>() {
            @Override
            public void onNext(List<ClassifyBean> typeList) {
                // No null check, so a null type list reaches onSuccess.
                callBack.onSuccess(typeList);
            }

            @Override
            public void onError(String code, String message) {
                callBack.onFailure(message);
            }
        };
        // getFilterClassifyList takes no arguments, so no user info entries go with this call.
        ServiceGenerator.toSubscribe(ServiceGenerator.getApiService().getFilterClassifyList(),
                new ProgressSubscriber(onNextListener, context));
    }
}
