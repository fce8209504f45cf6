/*
 * Fetches one page of current lawsuit tasks as HttpResultPageBean<LawsuitTaskBean> through
 * ManagerHttpMethods.getLawsuitList. The result is relayed by a ProgressSubscriber built from the
 * stored context. A non-null page reaches onSuccess, and a failure passes only its message to
 * onFailure. A null page gets no callback, so the caller hears nothing back.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskBean;
import com.bradedex.housekeeper.manager.constract.LawsuitListContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitListTaskModel implements LawsuitListContract.Model {
    /**
     * Held only to build the ProgressSubscriber for each request.
     */
    private Context context;

    public LawsuitListTaskModel(Context context) {
        this.context = context;
    }

    @Override
    public void getLawsuitList(Map<String, RequestBody> parmas, BaseModelCallBack baseModelCallBack) {
        // Handles the result the same way as LawsuitHistoryListModel, but with LawsuitTaskBean
        // entries.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<LawsuitTaskBean>>() {
            @Override
            public void onNext(HttpResultPageBean<LawsuitTaskBean> o) {
                if (o != null) {
                    baseModelCallBack.onSuccess(o);

                }
            }

            @Override
            public void onError(String errorcode, String message) {
                baseModelCallBack.onFailure( message);

            }
        };
        // The parmas map is forwarded unchanged; paging is controlled entirely by its contents.
        ManagerHttpMethods.getInstance().getLawsuitList(new ProgressSubscriber<>(subscriberOnNextListener, context), parmas);
    }
}
