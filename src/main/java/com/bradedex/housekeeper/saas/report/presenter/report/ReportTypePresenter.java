/*
 * Loads the report types for an IReportTypeView. getReportType builds a result callback and wraps
 * it in a ProgressSubscriber bound to the stored Context. It then signs the sorted parameters with
 * ReportConfig.createSign and hands subscriber, parameters and sign to the HttpMethods singleton.
 * Results come back later through onNext or onError, and each checks the attached view again
 * before using it.
 */
package com.bradedex.housekeeper.saas.report.presenter.report;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.ReportTypeBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.view.IReportTypeView;

import java.util.SortedMap;

public class ReportTypePresenter extends BasePresenter<IReportTypeView> {
    /**
     * Context handed to the ProgressSubscriber that getReportType creates.
     */
    Context mContext;

    public ReportTypePresenter(Context context)
    {
        this.mContext =context;
    }

    /**
     * 获取举报类型数据
     * @param params
     */
    public void getReportType(SortedMap<String, String> params)
    {
        // With no view attached there is nobody to deliver to, so no request is sent at all.
        if (mView==null)
        {
            return;
        }
       SubscriberOnNextListener<ReportTypeBean> onNextListener=new SubscriberOnNextListener<ReportTypeBean>() {
           @Override
           public void onNext(ReportTypeBean reportTypeBean) {
               // Checked again because the view can detach while the request is in flight.
               if (mView==null)
               {
                   return;
               }
               mView.getReportType(reportTypeBean);
           }

           @Override
           public void onError(String code, String message) {
               // The toast shows even if the view is gone, and falls back to a fixed placeholder
               // text when message is empty.
               ToastUtils.showShort( StringUtils.isEmpty(message)?"暂无数据":message);
               if (mView!=null)
               {
                   mView.error(code,message);
               }
           }
       };
        ProgressSubscriber<ReportTypeBean> progressSubscriber=new ProgressSubscriber<>(onNextListener,mContext,false);
        // The sign is derived from params at this point, just before the same map is sent.
        String sign = ReportConfig.createSign(params);
        HttpMethods.getInstance().getReportType(progressSubscriber,params,sign);
    }
}
