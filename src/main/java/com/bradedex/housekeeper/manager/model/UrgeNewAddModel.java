/*
 * Submits an urge request in one of two bean forms and loads the choices that request needs:
 * action types, people matched by username, relationship conditions and report reasons. Every
 * method builds a SubscriberOnNextListener around the caller's BaseModelCallBack, wraps it in a
 * ProgressSubscriber with the stored context, and starts one ManagerHttpMethods request. Results
 * come back asynchronously: non-null ones go to onSuccess, failures pass only their message to
 * onFailure, and a null result is dropped without any callback. The methods share nothing but the
 * context, so no call order is required among them.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportReasonBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeOldBean;
import com.bradedex.housekeeper.manager.constract.UrgeNewAddConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UrgeNewAddModel implements UrgeNewAddConstract.Model {

    /**
     * Only shared state; set once in the constructor and reused for every subscriber.
     */
    private Context context;
    public UrgeNewAddModel(Context context) {
        this.context=context;
    }

    @Override
    public void submit(HttpAddUrgeBean map, BaseModelCallBack baseModelCallBack) {
        // submit expects an UrgeDetailBean back, while submitOld below expects a plain String, so
        // callers must handle the two result types differently.
        SubscriberOnNextListener<UrgeDetailBean> onNextListener = new SubscriberOnNextListener<UrgeDetailBean>() {
            @Override
            public void onNext(UrgeDetailBean bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // Sends the HttpAddUrgeBean as-is to addUrge; the parameter is named map but is a request
        // bean.
        ManagerHttpMethods.getInstance().addUrge(new ProgressSubscriber<>(onNextListener, context), map);
    }

    @Override
    public void submitOld(HttpAddUrgeOldBean map, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<String> onNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // The HttpAddUrgeOldBean goes to addUrgeOld, and success delivers the String returned.
        ManagerHttpMethods.getInstance().addUrgeOld(new ProgressSubscriber<>(onNextListener, context), map);
    }

    @Override
    public void getActionList(BaseModelCallBack baseModelCallBack,Map<String, RequestBody> map, boolean isUrgeDispose) {
        SubscriberOnNextListener<List<UrgeActionBean>> onNextListener = new SubscriberOnNextListener<List<UrgeActionBean>>() {
            @Override
            public void onNext(List<UrgeActionBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // isUrgeDispose picks the source of the action list. True calls getUrgeType with no
        // parameters, so map is ignored; false sends map to getActionList. Both paths fill the
        // same listener, so the caller receives a List of UrgeActionBean either way.
        if (isUrgeDispose) {
            ManagerHttpMethods.getInstance().getUrgeType(new ProgressSubscriber<>(onNextListener, context));
        } else {
            ManagerHttpMethods.getInstance().getActionList(new ProgressSubscriber<>(onNextListener, context), map);
        }
    }


    @Override
    public void getPerson(String username, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<PersonBean>> onNextListener = new SubscriberOnNextListener<List<PersonBean>>() {
            @Override
            public void onNext(List<PersonBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // The username is passed straight to getPersonList; nothing here trims or checks it, so an
        // empty or null name is sent as given.
        ManagerHttpMethods.getInstance().getPersonList(new ProgressSubscriber<>(onNextListener, context), username);
    }

    @Override
    public void getRelationShip(Map<String, RequestBody> map, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<ConditionBean>> onNextListener = new SubscriberOnNextListener<List<ConditionBean>>() {
            @Override
            public void onNext(List<ConditionBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // Delivers a List of ConditionBean for the conditions in map.
        ManagerHttpMethods.getInstance().getRelationShip(new ProgressSubscriber<>(onNextListener, context), map);
    }

    @Override
    public void getContent(Map<String, RequestBody> map, BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<UrgeReportReasonBean>> onNextListener = new SubscriberOnNextListener<List<UrgeReportReasonBean>>() {
            @Override
            public void onNext(List<UrgeReportReasonBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // Loads a List of UrgeReportReasonBean for the given map through getContent.
        ManagerHttpMethods.getInstance().getContent(new ProgressSubscriber<>(onNextListener, context), map);
    }


}
