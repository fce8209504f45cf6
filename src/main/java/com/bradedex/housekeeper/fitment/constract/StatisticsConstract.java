/*
 * Defines the contract for the statistics header: getData takes a project id, and the resulting
 * StatisticsBean, or an error code with a message, reaches Persenter and then View.
 */
package com.bradedex.housekeeper.fitment.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.fitment.bean.StatisticsBean;

/**
 * 类描述:统计的头部
 */

public interface StatisticsConstract {
    interface View extends BaseView
    {
        void getDataResultNext(StatisticsBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败

    }

    interface Model
    {
        /**
         * Returns nothing directly. The table arrives only through getDataResultNext.
         */
        void getData(String projectId, Persenter persenter);//获取后台数据

    }

    interface Persenter
    {
        void getDataResultNext(StatisticsBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败


    }
}
