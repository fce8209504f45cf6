/*
 * Fetches one page of owners for the owner list page. It passes the request params to
 * ManagerHttpMethods.getOwnerList and returns the paged HttpResultPageBean of OwnerBean through
 * the BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.constract.OwnerListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 业主列表页
 */

public class OwnerListModel implements OwnerListConstract.Model {
    private Context context;

    public OwnerListModel(Context context) {
        this.context = context;
    }

    /**
     * The whole page wrapper goes to onSuccess, not just its items, so the paging data reaches the
     * caller. A null page produces no callback, and errors pass only the message.
     */
    @Override
    public void getOwnerList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HttpResultPageBean<OwnerBean>>() {
            @Override
            public void onNext(HttpResultPageBean<OwnerBean> ownerBean) {
                if (ownerBean != null) {
                    baseModelCallBack.onSuccess(ownerBean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getOwnerList(new ProgressSubscriber(onNextListener, context), params);
    }
}
