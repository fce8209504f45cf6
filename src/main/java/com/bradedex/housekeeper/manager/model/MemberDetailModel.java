/*
 * Wraps the member-detail network calls for the page's presenter: labels, label types,
 * relationship options, member submission, label submission and photo upload. Every method follows
 * one pattern. An anonymous listener typed to the expected response is wrapped, together with the
 * stored Context, in a ProgressSubscriber and handed to the shared ManagerHttpMethods instance.
 * Results come back asynchronously through the BaseModelCallBack. The model keeps no state besides
 * the Context, so the calls can be made in any order.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpMemberBean;
import com.bradedex.housekeeper.manager.constract.MemberDetailConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 成员详情页
 */

public class MemberDetailModel implements MemberDetailConstract.Model {
    /**
     * Used only to build each ProgressSubscriber, and kept for as long as the model lives.
     */
    private Context context;

    public MemberDetailModel(Context context) {
        this.context = context;
    }

    /**
     * A non-null label list goes to onSuccess. A null payload triggers neither onSuccess nor
     * onFailure, so the caller gets no reply in that case.
     */
    @Override
    public void getLable(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<LableBean>>() {
            @Override
            public void onNext(List<LableBean> lableBeanList) {
                if (lableBeanList != null) {
                    baseModelCallBack.onSuccess(lableBeanList);
                }
            }

            // Only the message text is passed on; the error code is dropped here.
            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getLable(new ProgressSubscriber(onNextListener, context), params);

    }

    /**
     * Same shape as getLable, but the request goes through getLableType and the result is a list
     * of LableTypeBean.
     */
    @Override
    public void getLabelType(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<LableTypeBean>>() {
            @Override
            public void onNext(List<LableTypeBean> typeBeanList) {
                if (typeBeanList != null) {
                    baseModelCallBack.onSuccess(typeBeanList);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getLableType(new ProgressSubscriber(onNextListener, context), params);
    }

    /**
     * Sends the whole HttpMemberBean through submitMember. The response is untyped, so any
     * non-null object counts as success.
     */
    @Override
    public void submit(HttpMemberBean memberBean, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().submitMember(new ProgressSubscriber(onNextListener, context), memberBean);
    }

    /**
     * Loads the relationship choices as ConditionBean items, with the same null rule as the other
     * lookups.
     */
    @Override
    public void getRelationShip(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ConditionBean>>() {
            @Override
            public void onNext(List<ConditionBean> data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getRelationShip(new ProgressSubscriber(onNextListener, context), params);
    }

    /**
     * Posts label edits. Success carries the raw response object, which tells the caller nothing
     * beyond being non-null.
     */
    @Override
    public void submitLable(HttpEditLableBean httpEditLableBean, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().submitLable(new ProgressSubscriber(onNextListener, context), httpEditLableBean);
    }

    /**
     * Passes only the file path; ManagerHttpMethods.submitPhoto does the upload. The resulting
     * PhotoBean is handed back unchanged when it is non-null.
     */
    @Override
    public void submitPhoto(String filePath, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PhotoBean>() {
            @Override
            public void onNext(PhotoBean data) {
                if (data != null) {
                    baseModelCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };

        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber(onNextListener, context), filePath);
    }

}
