/*
 * Loads two paged task lists: general tasks, whose ManagerTaskBean comes from the housemanger bean
 * package, and lawsuit tasks. Both methods forward the caller's map of RequestBody parts unchanged
 * to ManagerHttpMethods, with a ProgressSubscriber bound to the stored context. They report
 * through a raw BaseModelCallBack, so no type is enforced on the HttpResultPageBean the caller
 * receives. The two requests share nothing but the context and may run in either order.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.housemanger.bean.ManagerTaskBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.TaskLawsuitTaskBean;
import com.bradedex.housekeeper.manager.constract.ManagerTaskContract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerTaskModel implements ManagerTaskContract.IModel{

    private Context context;

    public ManagerTaskModel(Context context) {
        this.context = context;
    }

    /**
     * Delivers HttpResultPageBean<ManagerTaskBean> via getManagerTaskList.
     */
    @Override
    public void getManagerTaskList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<HttpResultPageBean<ManagerTaskBean>> subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<ManagerTaskBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ManagerTaskBean> bean) {
                // A null page triggers no callback at all.
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getManagerTaskList(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }

    /**
     * Follows the same flow as the task list but calls getLawsuitTaskList and delivers
     * HttpResultPageBean<TaskLawsuitTaskBean>.
     */
    @Override
    public void getLawsuitTaskList(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<HttpResultPageBean<TaskLawsuitTaskBean>> subscriberOnNextListener = new SubscriberOnNextListener<HttpResultPageBean<TaskLawsuitTaskBean>>() {
            @Override
            public void onNext(HttpResultPageBean<TaskLawsuitTaskBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                // The error code is dropped; only the message reaches onFailure.
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().getLawsuitTaskList(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }
}
