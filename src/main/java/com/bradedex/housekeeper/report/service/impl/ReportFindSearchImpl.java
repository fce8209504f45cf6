/*
 * Runs three searches, over duty entries, house buildings and device categories, and each one
 * sends the caller's parameter map to its own ReportHttpMethods endpoint. All three deliver a
 * List<NodeActionBean.ValueListBean> into the same onListNext and onListError callbacks. As a
 * result, the presenter cannot tell from the callback which search produced a reply, and should
 * run one kind at a time.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportFindSearchContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;
import java.util.Map;

public class ReportFindSearchImpl implements ReportFindSearchContract.Model {
    private Context context;
    public ReportFindSearchImpl(Context context){
        this.context=context;
    }

    public void getList(final ReportFindSearchContract.Persenter listener, Map<String, String> params) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<List<NodeActionBean.ValueListBean>>() {
            @Override
            public void onNext(List<NodeActionBean.ValueListBean> valueListBeans) {
                listener.onListNext(valueListBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
            listener.onListError(errorCode,msg);
            }
        };
        // The params map is forwarded unchanged, so the caller must already have put the search
        // terms in it.
        ReportHttpMethods.getInstance().getDutyListSearch(new ReportProgressSubscriber(nextListener,context),params);

    }

    /**
     * Result handling is identical to getList, and only the endpoint differs.
     */
    public void getHouseBuildList(final ReportFindSearchContract.Persenter listener, Map<String, String> params) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<List<NodeActionBean.ValueListBean>>() {
            @Override
            public void onNext(List<NodeActionBean.ValueListBean> valueListBeans) {
                listener.onListNext(valueListBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onListError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().getHouseBuildListSearch(new ReportProgressSubscriber(nextListener,context),params);
    }

    /**
     * Device category results share onListNext with the two searches above, so they cannot be told
     * apart there.
     */
    public void getDeviceCatList(final ReportFindSearchContract.Persenter listener, Map<String, String> params) {
        SubscriberOnNextListener nextListener=new SubscriberOnNextListener<List<NodeActionBean.ValueListBean>>() {
            @Override
            public void onNext(List<NodeActionBean.ValueListBean> valueListBeans) {
                listener.onListNext(valueListBeans);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onListError(errorCode,msg);
            }
        };
        ReportHttpMethods.getInstance().getDeviceCatSearch(new ReportProgressSubscriber(nextListener,context),params);

    }
}
