/*
 * Serves as the model layer for listen details. Each method builds a SubscriberOnNextListener that
 * passes a non-null result to the caller's BaseModelCallBack through onSuccess and an error
 * message through onFailure. It then wraps that listener in a ProgressSubscriber with the stored
 * context and hands it to the shared ManagerHttpMethods instance. Submission goes to one of two
 * endpoints chosen by the isOwner flag. The other methods fetch one record by id, the person list
 * for a company, a label list and a report list. No state besides the context is kept, so the
 * calls can be made in any order.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.DiscontentLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddListenBean;
import com.bradedex.housekeeper.manager.constract.ListenDetailConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ListenDetailModel implements ListenDetailConstract.Model {

    /**
     * Context passed to every ProgressSubscriber built here; it is set once in the constructor and
     * never reassigned.
     */
    private Context context;

    public ListenDetailModel(Context context) {
        this.context = context;
    }

    /**
     * With isOwner true the reply is read as a String and sent through submitListenDetailOwner;
     * otherwise it is read as a ListenDetailBean and sent through submitListenDetail. The value
     * handed to onSuccess is therefore a String in one branch and a ListenDetailBean in the other,
     * and the raw callback type does not stop a caller from treating them alike.
     */
    @Override
    public void submitListenDetail(HttpAddListenBean httpAddListenBean, final BaseModelCallBack baseModelCallBack,boolean isOwner) {
        if (isOwner){
            SubscriberOnNextListener<String> subscriberOnNextListener = new SubscriberOnNextListener<String>() {
                @Override
                public void onNext(String bean) {
                    // A null reply calls neither onSuccess nor onFailure, so the caller hears
                    // nothing back for that request.
                    if (bean != null){
                        baseModelCallBack.onSuccess(bean);
                    }
                }

                @Override
                public void onError(String code, String messsage) {
                    // Only the message reaches the caller; the error code is dropped here, so
                    // callers cannot branch on it.
                    baseModelCallBack.onFailure(messsage);
                }
            };
            ManagerHttpMethods.getInstance().submitListenDetailOwner(new ProgressSubscriber(subscriberOnNextListener,context),httpAddListenBean);
        }else {
            SubscriberOnNextListener<ListenDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<ListenDetailBean>() {
                @Override
                public void onNext(ListenDetailBean bean) {
                    if (bean != null){
                        baseModelCallBack.onSuccess(bean);
                    }
                }

                @Override
                public void onError(String code, String messsage) {
                    baseModelCallBack.onFailure(messsage);
                }
            };
            ManagerHttpMethods.getInstance().submitListenDetail(new ProgressSubscriber(subscriberOnNextListener,context),httpAddListenBean);
        }
    }

    /**
     * Looks up a single record by its id and delivers a ListenDetailBean, the same type the
     * non-owner submit branch delivers.
     */
    @Override
    public void getListenDetail(String id, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<ListenDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<ListenDetailBean>() {
            @Override
            public void onNext(ListenDetailBean bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String messsage) {
                baseModelCallBack.onFailure(messsage);
            }
        };
        ManagerHttpMethods.getInstance().getListenDetail(new ProgressSubscriber(subscriberOnNextListener,context),id);
    }

    /**
     * Delivers a List<PersonBean> for the given companyId via getPersonList; an empty list is
     * still non-null and so still reaches onSuccess.
     */
    @Override
    public void getPerson(String companyId, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<PersonBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<PersonBean>>() {
            @Override
            public void onNext(List<PersonBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String messsage) {
                baseModelCallBack.onFailure(messsage);
            }
        };
        ManagerHttpMethods.getInstance().getPersonList(new ProgressSubscriber(subscriberOnNextListener,context),companyId);

    }

    /**
     * Takes no request parameters, so this label request is the same on every call; results arrive
     * as List<DiscontentLabelBean>.
     */
    @Override
    public void getListenLabel(final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<DiscontentLabelBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<DiscontentLabelBean>>() {
            @Override
            public void onNext(List<DiscontentLabelBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String messsage) {
                baseModelCallBack.onFailure(messsage);
            }
        };
        ManagerHttpMethods.getInstance().getListenLabel(new ProgressSubscriber(subscriberOnNextListener,context));

    }

    /**
     * The map of RequestBody parts goes unchanged to getReportList, and the result arrives as
     * List<UrgeReportBean>.
     */
    @Override
    public void getListenReport(Map<String, RequestBody> params,final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<UrgeReportBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<UrgeReportBean>>() {
            @Override
            public void onNext(List<UrgeReportBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String messsage) {
                baseModelCallBack.onFailure(messsage);
            }
        };
        ManagerHttpMethods.getInstance().getReportList(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }
}
