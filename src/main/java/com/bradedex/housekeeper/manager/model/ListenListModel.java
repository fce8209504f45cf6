/*
 * Fetches listen records in two forms: a paged list built from a map of request parts, and a
 * single record's detail. Each method wraps a SubscriberOnNextListener in a ProgressSubscriber
 * bound to the stored context and passes it to the shared ManagerHttpMethods instance. Non-null
 * results go to BaseModelCallBack.onSuccess, and errors go to onFailure with only the message.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.constract.ListenListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class ListenListModel implements ListenListConstract.Model {

    private Context context;

    public ListenListModel(Context context) {
        this.context = context;
    }

    /**
     * The parameter named companyId is passed as the id argument of getListenDetail, the same call
     * ListenDetailModel makes with a record id.
     */
    @Override
    public void getListenDetail(String companyId, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<ListenDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<ListenDetailBean>() {
            @Override
            public void onNext(ListenDetailBean bean) {
                // A null result triggers no callback at all.
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getListenDetail(new ProgressSubscriber(subscriberOnNextListener,context),companyId);

    }

    /**
     * Results come wrapped in HttpResultPageBean, so the caller receives the page object rather
     * than a bare list; the params map is passed through unchanged.
     */
    @Override
    public void getListenList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<HttpResultPageBean<ListenBean>> subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<ListenBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ListenBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getListenList(new ProgressSubscriber(subscriberOnNextListener,context),params);
    }
}
