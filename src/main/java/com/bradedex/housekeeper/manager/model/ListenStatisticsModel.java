/*
 * Loads listen statistics and per-label data. Both methods take a map of RequestBody parts,
 * forward it unchanged to ManagerHttpMethods, and report back through a BaseModelCallBack.
 * Non-null results go to onSuccess, and failures go to onFailure carrying only the message. The
 * two requests are independent and share only the context used to build each ProgressSubscriber.
 */
package com.bradedex.housekeeper.manager.model;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.bean.ListenLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenStatisticsBean;
import com.bradedex.housekeeper.manager.constract.ListenStatisticsConstract;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.manager.http.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ListenStatisticsModel implements ListenStatisticsConstract.Model {

    private Context context;

    public ListenStatisticsModel(Context context) {
        this.context = context;
    }

    /**
     * Calls ListenStatistics and delivers a single ListenStatisticsBean.
     */
    @Override
    public void getListenStatistics(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<ListenStatisticsBean> subscriberOnNextListener = new SubscriberOnNextListener<ListenStatisticsBean>() {
            @Override
            public void onNext(ListenStatisticsBean bean) {
                // No callback fires when the result is null, so a caller waiting on this cannot
                // rely on one always arriving.
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().ListenStatistics(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }

    /**
     * Calls ListenLabel and delivers List<ListenLabelBean>; unlike the parameterless label fetch
     * in ListenDetailModel, this one takes request parts.
     */
    @Override
    public void getListenLabel(Map<String, RequestBody> params, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<ListenLabelBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<ListenLabelBean>>() {
            @Override
            public void onNext(List<ListenLabelBean> bean) {
                if (bean != null){
                    baseModelCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String message) {
                baseModelCallBack.onFailure(message);
            }
        };
        ManagerHttpMethods.getInstance().ListenLabel(new ProgressSubscriber(subscriberOnNextListener,context),params);

    }
}
