/*
 * Fetches urge messages. One call sends a single urge id to DetailMessage, and the other loads a
 * paged list of UrgeMessageBean. Both go through ManagerHttpMethods with a ProgressSubscriber
 * built from the stored context and report through BaseModelCallBack. On failure, only the error
 * message is passed on.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.manager.constract.UrgeMessageConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeMessageModel implements UrgeMessageConstract.Model {

    private Context context;

    public UrgeMessageModel(Context context) {
        this.context = context;
    }

    @Override
    public void Detail(String urgeId, BaseModelCallBack baseModelCallBack) {
        // Typed as Object, so whatever DetailMessage delivers is forwarded unchanged and the
        // caller must cast it.
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object bean) {
                // Null results produce no callback.
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().DetailMessage(new ProgressSubscriber<>(onNextListener, context), urgeId);
    }

    @Override
    public void getMessageList(Map<String, RequestBody> map, BaseModelCallBack baseModelCallBack) {
        // The whole HttpResultPageBean goes to onSuccess; the list and paging fields stay packed
        // for the caller.
        SubscriberOnNextListener<HttpResultPageBean<UrgeMessageBean>> onNextListener = new SubscriberOnNextListener<HttpResultPageBean<UrgeMessageBean>>() {
            @Override
            public void onNext(HttpResultPageBean<UrgeMessageBean> bean) {
                if (bean != null) {
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        // The map is sent as given; this method adds no paging or filter fields of its own.
        ManagerHttpMethods.getInstance().urgeMessage(new ProgressSubscriber<>(onNextListener, context), map);
    }
}
