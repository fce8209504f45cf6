/*
 * Fetches planned patrol times through the shared HttpMethods singleton and passes the result or
 * the error to the attached IPlanPatrolTimeView. The context from the constructor is kept so that
 * each request can be wrapped in a ProgressSubscriber. getPlanTimes builds a listener, and the
 * reply comes back through that listener's onNext or onError.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.PlanPatrolTimeBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.view.IPlanPatrolTimeView;

import java.util.Map;

public class PlanPatrolTimePresenter extends BasePresenter<IPlanPatrolTimeView> {

    Context context;


    public PlanPatrolTimePresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取计划巡检时间
     */
    public void getPlanTimes(Map<String, String> map) {
        // Both callbacks check mView first, so a reply that arrives while no view is attached is
        // dropped rather than dereferencing null.
        SubscriberOnNextListener onNext = new SubscriberOnNextListener<PlanPatrolTimeBean>() {
            @Override
            public void onNext(PlanPatrolTimeBean planPatrolTimeBean) {
                if (mView != null)
                    mView.getPlanTimes(planPatrolTimeBean);
            }

            @Override
            public void onError(String errorNo, String errMsg) {
                if (mView != null)
                    mView.onFailed(errorNo, errMsg);
            }

        };

        // The caller's map is passed as given as the request parameters, and a new
        // ProgressSubscriber is built for every call.
        HttpMethods.getInstance().getPlanTimes(new ProgressSubscriber(onNext, context), map);

    }


}
