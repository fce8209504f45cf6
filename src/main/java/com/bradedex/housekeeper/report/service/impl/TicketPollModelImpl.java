/*
 * Loads the two option lists for the ticket pool screen: matter types and filter rows. Neither
 * request takes input beyond the presenter. Each wraps its listener in a ReportProgressSubscriber
 * with the stored context. The two requests are independent, so they may be made in either order,
 * and each reports through its own pair of callbacks.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.TicketPollContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.MatterTypeBean;

import java.util.List;

public class TicketPollModelImpl implements TicketPollContract.Model {

    private Context context;

    public TicketPollModelImpl(Context context) {
        this.context = context;
    }


    /**
     * Calls getMatterTypeList with the subscriber only and returns MatterTypeBean items to
     * onMatterStatusListNext.
     */
    public void getMatterStatusList(TicketPollContract.Persenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<MatterTypeBean>>() {
            @Override
            public void onNext(List<MatterTypeBean> getInfoBean) {
                listener.onMatterStatusListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onMatterStatusListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getMatterTypeList(new ReportProgressSubscriber<>(subscriberOnNextListener, context));
    }

    /**
     * Calls getStatusList, yet the rows are FilterBean.RowsBean and go to onFilterListNext.
     */
    public void getFilterList(TicketPollContract.Persenter listener) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<FilterBean.RowsBean>>() {
            @Override
            public void onNext(List<FilterBean.RowsBean> getInfoBean) {
                listener.onFilterListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onFilterListError(code, message);
            }
        };
        // No map or id is sent, so the same request is made each time this is called.
        ReportHttpMethods.getInstance().getStatusList(new ReportProgressSubscriber<>(subscriberOnNextListener, context));

    }
}
