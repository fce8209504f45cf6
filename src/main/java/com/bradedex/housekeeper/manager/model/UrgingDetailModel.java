/*
 * Fetches the data behind an urge detail screen from the manager HTTP layer and hands each reply
 * to a BaseModelCallBack. Every method follows one pattern: it builds a SubscriberOnNextListener
 * typed to the expected reply, wraps it with the stored Context in a ProgressSubscriber, and
 * passes it with the request arguments to the ManagerHttpMethods singleton. A non-null reply goes
 * to onSuccess and an error message goes to onFailure, while onFinish is never called here. The
 * four requests share nothing but the Context, so callers may issue them in any order.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.constract.UrgingDetailContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgingDetailModel implements UrgingDetailContract.Model {
    /**
     * Context handed to every ProgressSubscriber this model creates.
     */
    private Context context;

    public UrgingDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Posts the multipart form fields in map to the urging-detail request. A null UrgeDetailBean
     * reply leads to neither onSuccess nor onFailure, so in that case the caller gets no callback
     * at all.
     */
    @Override
    public void getUrgeDetailBean(Map<String, RequestBody> map, BaseModelCallBack callBack) {
        SubscriberOnNextListener<UrgeDetailBean> SubscriberOnNextListener = new SubscriberOnNextListener<UrgeDetailBean>() {
            @Override
            public void onNext(UrgeDetailBean urgeDetailBean) {
                if (null != urgeDetailBean) {
                    callBack.onSuccess(urgeDetailBean);
                }
            }

            @Override
            public void onError(String statr, String message) {
                // Only the message is forwarded and the first error argument is dropped, so
                // callers cannot tell errors apart by it.
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getUrgingDetail(new ProgressSubscriber(SubscriberOnNextListener, context), map);
    }

    /**
     * Looks up the person list for projectCode. An empty list is not null, so it is still passed
     * to onSuccess.
     */
    @Override
    public void getPerson(String projectCode, BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<PersonBean>> SubscriberOnNextListener = new SubscriberOnNextListener<List<PersonBean>>() {
            @Override
            public void onNext(List<PersonBean> urgeDetailBean) {
                if (null != urgeDetailBean) {
                    callBack.onSuccess(urgeDetailBean);
                }
            }

            @Override
            public void onError(String statr, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getPersonList(new ProgressSubscriber(SubscriberOnNextListener, context), projectCode);
    }

    @Override
    public void getListenReport(Map<String, RequestBody> map, BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<UrgeReportBean>> SubscriberOnNextListener = new SubscriberOnNextListener<List<UrgeReportBean>>() {
            @Override
            public void onNext(List<UrgeReportBean> listenReportBeans) {
                if (null != listenReportBeans) {
                    callBack.onSuccess(listenReportBeans);
                }
            }

            @Override
            public void onError(String statr, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getReportList(new ProgressSubscriber(SubscriberOnNextListener, context), map);
    }

    @Override
    public void getUrgeDetail(String id, BaseModelCallBack callBack) {
        SubscriberOnNextListener<UrgeBean> SubscriberOnNextListener = new SubscriberOnNextListener<UrgeBean>() {
            @Override
            public void onNext(UrgeBean listenReportBeans) {
                if (null != listenReportBeans) {
                    callBack.onSuccess(listenReportBeans);
                }
            }

            @Override
            public void onError(String statr, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getUrge(new ProgressSubscriber(SubscriberOnNextListener, context), id);
    }
}
