/*
 * Asks for the points chosen for a patrol plan (getPlanPoints) or the points a task missed (getLouPoints) and hands them to the IHaveChoicePointView.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.HaveChoicePointBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.view.IHaveChoicePointView;

import java.util.Map;

public class HaveChoicePointPresenter extends BasePresenter<IHaveChoicePointView> {
    Context context;

    public HaveChoicePointPresenter(Context context) {
        this.context = context;
    }

    public void getPlanPoints(Map<String, String> map) {
        SubscriberOnNextListener<HaveChoicePointBean> onNext = new SubscriberOnNextListener<HaveChoicePointBean>() {
            @Override
            public void onNext(HaveChoicePointBean bean) {
                if (mView != null)
                    mView.getPlanPoints(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null)
                    mView.onFailed(code, msg);
            }
        };
        HttpMethods.getInstance().getPlanPoints(new ProgressSubscriber<>(onNext, context), map);
    }

    public void getLouPoints(Map<String, String> map) {
        SubscriberOnNextListener<HaveChoicePointBean> onNext = new SubscriberOnNextListener<HaveChoicePointBean>() {
            @Override
            public void onNext(HaveChoicePointBean bean) {
                if (mView != null)
                    mView.getLouPoints(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null)
                    mView.onFailed(code, msg);
            }
        };
        HttpMethods.getInstance().getLouPoints(new ProgressSubscriber<>(onNext, context), map);
    }
}
