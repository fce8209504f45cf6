/*
 * Asks for the approval record of a patrol plan and hands it (or the failure) to the ICheckDetailView.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.CheckDetailBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.view.ICheckDetailView;

import java.util.Map;

public class CheckDetailPresenter extends BasePresenter<ICheckDetailView> {
    Context context;

    public CheckDetailPresenter(Context context) {
        this.context = context;
    }

    public void getAuditList(Map<String, String> map) {
        SubscriberOnNextListener<CheckDetailBean> onNext = new SubscriberOnNextListener<CheckDetailBean>() {
            @Override
            public void onNext(CheckDetailBean bean) {
                if (mView != null)
                    mView.getAuditList(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null)
                    mView.onFailed(code, msg);
            }
        };
        HttpMethods.getInstance().getAuditList(new ProgressSubscriber<>(onNext, context), map);
    }
}
