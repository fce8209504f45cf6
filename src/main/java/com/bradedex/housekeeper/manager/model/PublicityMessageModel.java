/*
 * Fetches publicity messages and their paged detail lists, then reports the outcome through a
 * BaseModelCallBack. Each method builds a one-shot SubscriberOnNextListener and wraps it in a
 * ProgressSubscriber together with the stored Context. It then hands that subscriber and the
 * caller's request-body map to the ManagerHttpMethods singleton. The listener forwards non-null
 * results to onSuccess and passes only the error text to onFailure, so the error code is dropped.
 * The two methods share nothing but the Context and can be called in any order.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageDetail;
import com.bradedex.housekeeper.manager.constract.PublicityMessageContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class PublicityMessageModel implements PublicityMessageContract.Model {
    /**
     * Context handed to every ProgressSubscriber this model creates; it is kept for the model's
     * whole lifetime.
     */
    private Context context;

    public PublicityMessageModel(Context context){
        this.context = context;
    }

    @Override
    public void getPublicityMessage(Map<String, RequestBody> map, final BaseModelCallBack<PublicityMessageBean> baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<PublicityMessageBean>() {
            @Override
            public void onNext(PublicityMessageBean result) {
                // A null result is dropped here: neither onSuccess nor onFailure runs, so the
                // caller hears nothing back for that request.
                if (result != null) {
                    baseModelCallBack.onSuccess(result);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };

        ManagerHttpMethods.getInstance().getPublicityMessageList(new ProgressSubscriber(listener, context), map);
    }

    @Override
    public void getPublicityDetailList(Map<String, RequestBody> map, final BaseModelCallBack<HttpResultPageBean<PublicityMessageDetail>> baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<HttpResultPageBean<PublicityMessageDetail>>() {
            @Override
            public void onNext(HttpResultPageBean<PublicityMessageDetail> infoListBeanHttpResultPageBean) {
                if (infoListBeanHttpResultPageBean != null) {
                    baseModelCallBack.onSuccess(infoListBeanHttpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                // Same reporting as getPublicityMessage, except that the success value is a page
                // of PublicityMessageDetail from getPublicityDetail.
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getPublicityDetail(new ProgressSubscriber(listener, context), map);
    }
}
