/*
 * Defines the task-list contract: the Model fetches one list by request bean, and both Persenter
 * and View receive success or an error code with a message.
 */
package com.bradedex.housekeeper.fitment.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;

/**
 * 类描述:装修任务列表
 */

public class FitmentListConstract {


    /**
     * Nested in a class rather than an interface, so it needs public to be visible outside the
     * package.
     */
    public interface View extends BaseView
    {
        void getDataResultNext(FitmentListBeans indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败

    }

    public interface Model
    {
        void getData(HttpFitmentListBean params, Persenter persenter);//获取后台数据
    }

    public interface Persenter
    {
        void getDataResultNext(FitmentListBeans indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败
    }
}
