/*
 * Backs the screen that adds a VIP service record. It submits the record, fetches ExampleBean and
 * VipServeEvaluateBean lists, and uploads a photo, each through the ManagerHttpMethods singleton.
 * Each method wraps a typed SubscriberOnNextListener and the stored Context in a
 * ProgressSubscriber. It sends non-null replies to onSuccess and error messages to onFailure, and
 * never calls onFinish. The calls share no state besides the Context, so their order is left to
 * the caller.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ExampleBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.VipServeEvaluateBean;
import com.bradedex.housekeeper.manager.constract.VipServiceAddConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VipServiceAddModel implements VipServiceAddConstract.Model {
    private Context context;

    public VipServiceAddModel(Context context) {
        this.context = context;
    }

    /**
     * The reply is read as a plain Object and forwarded as is, so the caller only learns that the
     * submit succeeded. A null reply produces no callback.
     */
    @Override
    public void submit(Map<String, RequestBody> map, BaseModelCallBack callBack) {
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (null != o) {
                    callBack.onSuccess(o);
                }
            }

            @Override
            public void onError(String statr, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().addVipService(new ProgressSubscriber(listener, context), map);
    }

    @Override
    public void getExample(Map<String, RequestBody> map, BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<ExampleBean>> listener = new SubscriberOnNextListener<List<ExampleBean>>() {
            @Override
            public void onNext(List<ExampleBean> exampleBeans) {
                if (null != exampleBeans) {
                    callBack.onSuccess(exampleBeans);
                }
            }

            @Override
            public void onError(String statr, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getExample(new ProgressSubscriber(listener, context), map);
    }

    /**
     * Uploads one photo given as the String file. The resulting PhotoBean goes to onSuccess only
     * when it is not null.
     */
    @Override
    public void submitPhoto(String file, BaseModelCallBack callBack) {
        SubscriberOnNextListener<PhotoBean> listener = new SubscriberOnNextListener<PhotoBean>() {
            @Override
            public void onNext(PhotoBean photoBean) {
                if (null != photoBean) {
                    callBack.onSuccess(photoBean);
                }
            }

            @Override
            public void onError(String statr, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().submitPhoto(new ProgressSubscriber(listener, context), file);
    }

    /**
     * Uses the same null and error handling as getExample but requests the VipServeEvaluateBean
     * list instead.
     */
    @Override
    public void getVipServeEvaluate(Map<String, RequestBody> map, BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<VipServeEvaluateBean>> listener = new SubscriberOnNextListener<List<VipServeEvaluateBean>>() {
            @Override
            public void onNext(List<VipServeEvaluateBean> exampleBeans) {
                if (null != exampleBeans) {
                    callBack.onSuccess(exampleBeans);
                }
            }

            @Override
            public void onError(String statr, String message) {
                callBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getVipServeEvaluate(new ProgressSubscriber(listener, context), map);
    }
}
