/*
 * Defines the contract for handling an application. The Model loads a task and submits a decision,
 * and each outcome reaches the Persenter. The View declares the same callbacks, so the presenter
 * forwards results to it.
 */
package com.bradedex.housekeeper.fitment.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyBean;

/**
 * 类描述:装修申请
 */

public interface ApplyConstract {

    interface View extends BaseView
    {
        void getDataResultNext(ApplyBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败

        void submitDataResultNext(boolean result);//提交成功

        void submitDataResultError(String code, String errorMessage);//提交失败


    }

    interface Model
    {
        /**
         * The task id is a String here, while HttpApplyBean stores it as an int.
         */
        void getData(String auditTaskId, Persenter persenter);//获取页面数据

        /**
         * The outcome is reported as a boolean through submitDataResultNext, or as a code with a
         * message through submitDataResultError.
         */
        void submitData(HttpApplyBean applyBean, Persenter persenter);//提交任务数据

    }

    interface Persenter
    {
        void getDataResultNext(ApplyBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败


        void submitDataResultNext(boolean result);//提交成功

        void submitDataResultError(String code, String errorMessage);//提交失败

    }

}
