/*
 * Submits a plan review decision, pass or fail, through the HttpMethods singleton and tells the
 * attached IWaitCheckDetailView when it is done. The listener is typed to EmptyBean, so a success
 * carries no data and the view only gets a toExaminePlan call with no argument. Errors go to
 * onFailed with the server's code and message.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.view.IWaitCheckDetailView;

import java.util.Map;

public class WaitCheckDetailPresenter extends BasePresenter<IWaitCheckDetailView> {

    Context context;


    public WaitCheckDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     *   审核通过或未通过
     * */
    public void toExaminePlan(Map<String, String> mapTypes) {
        // As in the other callbacks, a missing view makes both results no-ops.
        SubscriberOnNextListener onNext = new SubscriberOnNextListener<EmptyBean>() {
            @Override
            public void onNext(EmptyBean emptyBean) {
                if (mView != null)
                    mView.toExaminePlan();
            }

            @Override
            public void onError(String errorNo, String errMsg) {
                if (mView != null)
                    mView.onFailed(errorNo, errMsg);
            }

        };
        // The stored context goes into the ProgressSubscriber that wraps this listener.
        HttpMethods.getInstance().toExaminePlan(new ProgressSubscriber(onNext, context), mapTypes);
    }


}
