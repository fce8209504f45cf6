/*
 * Drives the report setup screen. It loads type lists, a default class, whether a source is
 * required and owner details, and it submits the finished order. Each method wraps a one-off
 * listener in a ReportProgressSubscriber and passes it with its argument to the matching
 * ReportHttpMethods call. Results go to a named Presenter callback. Only submit hands its inputs
 * back, on error, so the presenter still holds the full submission after a failed send.
 */
package com.bradedex.housekeeper.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.report.contract.ReportSetupContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.OwnerBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

public class ReportSetupModelImpl implements ReportSetupContract.Model {

    private Context context;

    public ReportSetupModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getTypeList(Map<String, String> map, ReportSetupContract.Presenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<TypeListBean.RowsBean>>() {
            @Override
            public void onNext(List<TypeListBean.RowsBean> getInfoBean) {
                listener.onTypeListNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onTypeListError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getTypeList(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }

    /**
     * Sends only typeId and returns a single RowsBean rather than a list.
     */
    public void getDefaultClass(String typeId, ReportSetupContract.Presenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<TypeListBean.RowsBean>() {
            @Override
            public void onNext(TypeListBean.RowsBean getInfoBean) {
                listener.onGetDefaultClassNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onGetDefaultClassError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getDefaultClass(new ReportProgressSubscriber
                (subscriberOnNextListener, context), typeId);

    }

    @Override
    public void submit(Map<String, String> map, ReportSetupContract.Presenter listener, List<LocalMedia> images, List<ReportMsgBean> audio) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String bean) {
                // bean is the server's String result, passed to the presenter without being read
                // here.
                listener.onSubmitSuccess(bean);
            }

            @Override
            public void onError(String code, String message) {
                // Returns the same images, audio and map objects that were passed in, so the
                // presenter can keep or resend exactly what failed.
                listener.onSubmitError(code, message, images, audio, map);


            }
        };
        ReportHttpMethods.getInstance().submitOrder(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }

    @Override
    public void getSrcIsMust(Map<String, String> map, ReportSetupContract.Presenter listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<FlowInfoBean>() {
            @Override
            public void onNext(FlowInfoBean getInfoBean) {
                listener.onGetSrcIsMustNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onGetSrcIsMustError(code, message);
            }
        };
        ReportHttpMethods.getInstance().getSrcIsMust(new ReportProgressSubscriber
                (subscriberOnNextListener, context), map);
    }

    /**
     * Owner data is looked up by flowId alone; failures go to onGetOwnerInfoEror.
     */
    public void getOwnerInfo(String flowId, ReportSetupContract.Presenter listener) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<OwnerBean>() {
            @Override
            public void onNext(OwnerBean getInfoBean) {
                listener.onGetOwnerInfoNext(getInfoBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.onGetOwnerInfoEror(code, message);
            }
        };
        ReportHttpMethods.getInstance().getOwnerInfo(new ReportProgressSubscriber
                (subscriberOnNextListener, context), flowId);
    }
}
