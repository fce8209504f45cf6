/*
 * Fetches the normal urge list as a plain List of UrgeNormalBean, not the paged HttpResultPageBean
 * used by the other list models. The request goes through ManagerHttpMethods.getUrgeNormalList
 * with a ProgressSubscriber built from the stored context. The listener forwards a non-null list
 * to onSuccess, or the error message to onFailure.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.UrgeNormalBean;
import com.bradedex.housekeeper.manager.constract.UrgeNormalListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNormalListModel implements UrgeNormalListConstract.Model {
    private Context context;

    public UrgeNormalListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getUrgeNormalList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {

        SubscriberOnNextListener<List<UrgeNormalBean>> onNextListener = new SubscriberOnNextListener<List<UrgeNormalBean>>() {
            @Override
            public void onNext(List<UrgeNormalBean> bean) {
                // An empty list is non-null and still reaches onSuccess; only null is dropped.
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getUrgeNormalList(new ProgressSubscriber<>(onNextListener, context), params);

    }
}
