/*
 * Loads a page of the user's rectified work orders (getRectifiedList) and relays the
 * RectifiedBean, or the error code and message, to an AllFragmentListener; the same shape as
 * WaitRectifiedFragmentImpl.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.AllFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.listener.AllFragmentListener;

import java.util.SortedMap;

public class AllFragmentImpl implements AllFragmentBiz {

    private Context context;

    public AllFragmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getRectifiedList(SortedMap<String, String> paramsMap, AllFragmentListener listener) {
        SubscriberOnNextListener<RectifiedBean> onNext = new SubscriberOnNextListener<RectifiedBean>() {
            @Override
            public void onNext(RectifiedBean rectifiedBean) {
                listener.getRectifiedListonNext(rectifiedBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.getRectifiedListonError(code, msg);
            }
        };
        HttpMethods.getInstance().getRectifiedList(new ProgressSubscriber<RectifiedBean>(onNext, context, false),
                paramsMap, ReportConfig.createSign(paramsMap));
    }
}
