/*
 * Fetches fitment statistics through StatisticsHttpMethods with a plain Subscriber, so no
 * HttpResult unwrapping or toasts apply. Every failure is mapped to code "400".
 */
package com.bradedex.housekeeper.fitment.model;

import android.content.Context;

import com.bradedex.housekeeper.fitment.bean.StatisticsBean;
import com.bradedex.housekeeper.fitment.constract.StatisticsConstract;
import com.bradedex.housekeeper.fitment.http.StatisticsHttpMethods;

import rx.Subscriber;

public class StatisticsModel implements StatisticsConstract.Model {

    private Context context;

    public StatisticsModel( Context context) {
        this.context = context;
    }

    /**
     * 获取数据
     *
     * @param fitmentStatistice
     * @param persenter
     */
    @Override
    public void getData(String fitmentStatistice, final StatisticsConstract.Persenter persenter) {
        StatisticsHttpMethods.getInstance().getStatisticsDetail(new Subscriber<StatisticsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The throwable is discarded; every request failure reports the same generic
                // message.
                persenter.getDataResultError("400","请求错误");
            }

            @Override
            public void onNext(StatisticsBean statisticsBean) {
                // A result counts only when the bean and its rows are both non-null; otherwise the
                // presenter gets "400" with the no-data message.
                if (statisticsBean!=null&&statisticsBean.getRows()!=null){
                    persenter.getDataResultNext(statisticsBean);
                }else {
                    persenter.getDataResultError("400","暂无数据");

                }
            }
        },fitmentStatistice);
    }
}
