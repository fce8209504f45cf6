/*
 * Fetches two paged lists of ManagerStatisticsBean, one through getStatisticsList and one through
 * getStatisticsFinishList, and passes each page to a raw BaseModelCallBack. Both methods take the
 * same path. An inline listener is wrapped with the stored Context in a ProgressSubscriber, then
 * handed with the request map to the ManagerHttpMethods singleton. The listener bodies are
 * identical, so a caller can tell the two results apart only by which method it called. Each call
 * gets its own listener.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerStatisticsBean;
import com.bradedex.housekeeper.manager.constract.ProjectTaskCompletionListConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class StatisticsListModel implements ProjectTaskCompletionListConstract.Model {
    private Context context;

    public StatisticsListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getList(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<HttpResultPageBean<ManagerStatisticsBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ManagerStatisticsBean> infoListBeanHttpResultPageBean) {
                // Non-null pages go to onSuccess unchanged, even pages with no rows; a null page
                // triggers no callback.
                if (infoListBeanHttpResultPageBean != null) {
                    baseModelCallBack.onSuccess(infoListBeanHttpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                // The error code is dropped; callers see only the message string.
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getStatisticsList(new ProgressSubscriber<HttpResultPageBean<ManagerStatisticsBean>>(listener, context), map);
    }

    /**
     * Matches getList in every respect except that the request goes to getStatisticsFinishList.
     */
    @Override
    public void getFinishList(Map<String, RequestBody> map, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<HttpResultPageBean<ManagerStatisticsBean>>() {
            @Override
            public void onNext(HttpResultPageBean<ManagerStatisticsBean> infoListBeanHttpResultPageBean) {
                if (infoListBeanHttpResultPageBean != null) {
                    baseModelCallBack.onSuccess(infoListBeanHttpResultPageBean);
                }
            }

            @Override
            public void onError(String code, String error) {
                baseModelCallBack.onFailure(error);
            }
        };
        ManagerHttpMethods.getInstance().getStatisticsFinishList(new ProgressSubscriber<HttpResultPageBean<ManagerStatisticsBean>>(listener, context), map);
    }
}
