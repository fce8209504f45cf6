/*
 * Asks for one role's fill-in records of a patrol task and hands them (or the failure) to the IFillInDetailView.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.FillInDetailBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.view.IFillInDetailView;

import java.util.Map;

public class FillInDetailPresenter extends BasePresenter<IFillInDetailView> {
    Context context;

    public FillInDetailPresenter(Context context) {
        this.context = context;
    }

    public void getFillinInfo(Map<String, String> map) {
        SubscriberOnNextListener<FillInDetailBean> onNext = new SubscriberOnNextListener<FillInDetailBean>() {
            @Override
            public void onNext(FillInDetailBean bean) {
                if (mView != null)
                    mView.getFillinInfo(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null)
                    mView.onFailed(code, msg);
            }
        };
        HttpMethods.getInstance().getFillinInfo(new ProgressSubscriber<>(onNext, context), map);
    }
}
