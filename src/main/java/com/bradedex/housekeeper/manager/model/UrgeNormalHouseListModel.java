/*
 * Loads one page of the normal urge house list by passing the caller's params to
 * ManagerHttpMethods.getUrgeNormalHouseList. The reply flows through a ProgressSubscriber built
 * from the stored context into a SubscriberOnNextListener. That listener forwards a non-null
 * HttpResultPageBean to onSuccess, or the error message to onFailure.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalDetailListBean;
import com.bradedex.housekeeper.manager.constract.UrgeNormalHouseListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNormalHouseListModel implements UrgeNormalHouseListConstract.Model {

    private Context context;

    public UrgeNormalHouseListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getUrgeNormalHouseList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {

        SubscriberOnNextListener<HttpResultPageBean<UrgeNormalDetailListBean>> onNextListener = new SubscriberOnNextListener<HttpResultPageBean<UrgeNormalDetailListBean>>() {
            @Override
            public void onNext(HttpResultPageBean<UrgeNormalDetailListBean> bean) {
                // A null page skips onSuccess, leaving the caller without a reply.
                if (bean != null)
                    baseModelCallBack.onSuccess(bean);
            }

            @Override
            public void onError(String code, String error) {
                // Only the message text is forwarded; the error code is dropped.
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getUrgeNormalHouseList(new ProgressSubscriber<>(onNextListener, context), params);
    }
}
