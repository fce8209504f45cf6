/*
 * Fetches one page of owners as HttpResultPageBean<OwnerBean> through
 * ManagerHttpMethods.getOwnerList, and reports the result to a BaseModelCallBack. A
 * ProgressSubscriber built from the stored context and a payload-typed listener carries the
 * result. A non-null page goes to onSuccess; a failure passes only its message to onFailure.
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

public class FaceOwnerListModel implements OwnerListConstract.Model {
      /**
       * Kept only so it can be passed to the ProgressSubscriber on each request.
       */
      private Context context;

    public FaceOwnerListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getOwnerList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack) {
        // A null page triggers no callback at all, so the caller waits without an answer.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<OwnerBean>>() {
            @Override
            public void onNext(HttpResultPageBean<OwnerBean> o) {
                if (o != null) {
                   baseModelCallBack.onSuccess( o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);
            }
        };
        // Paging and filter fields come entirely from the caller's params map.
        ManagerHttpMethods.getInstance().getOwnerList(new ProgressSubscriber<>(subscriberOnNextListener, context), params);
    }
}
