/*
 * Fetches a list of points through SBXJHttpMethods, using the caller's params, and passes the list
 * to the presenter. The progress subscriber is bound to the stored context.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.contract.PointContract;
import com.bradedex.housekeeper.sbxj.http.SBXJHttpMethods;
import com.bradedex.housekeeper.sbxj.http.SBXJProgressSubscriber;

import java.util.List;
import java.util.Map;

public class PointListModel implements PointContract.IModel {
    private Context context;

    public PointListModel(Context  context) {
        this.context = context;
    }

    @Override
    public void getPointList(Map<String, String> map, final PointContract.IPresenter iPresenter) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<PointBean>>() {
            @Override
            public void onNext(List<PointBean> pointBeans) {
                iPresenter.onPointList(pointBeans);
            }

            @Override
            public void onError(String code, String msg) {
                // Errors go to onNetFail rather than onFail, with the code and message unchanged.
                iPresenter.onNetFail(code, msg);
            }
        };
        SBXJHttpMethods.getInstance().getPointList(new SBXJProgressSubscriber<>(subscriberOnNextListener,context), map);
    }
}
