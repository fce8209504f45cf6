/*
 * Defines the contract for re-acceptance. The Model runs the requests, the Persenter receives
 * their outcomes, and the View shows them. The Persenter's six callbacks match the View's one for
 * one, so a presenter can forward each result unchanged. Each of the three operations reports
 * either a success value or an error code with a message.
 */
package com.bradedex.housekeeper.fitment.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.fitment.bean.AcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 类描述:复验
 */

public interface AcceptAginConstract {

    interface View extends BaseView
    {
        void getDataResultNext(AcceptBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败

        void submitResourceNext(List<String> result);//上传文件成功得到返回值

        void submitResourceError(String code, String errorMessage);//上传文件失败得到失败消息

        void submitDataResultNext(boolean result);//提交数据成功的返回

        void submitDataResultError(String code, String errorMessage);//提交数据失败的返回


    }

    interface Model
    {
        /**
         * Takes request parameters as a free-form map instead of a single id. Its result comes
         * back only through the Persenter callbacks, never as a return value.
         */
        void getData(Map<String,String> params, Persenter persenter);//获取后台数据

        /**
         * Reports success as a list of strings through submitResourceNext, and failure as a code
         * with a message through submitResourceError.
         */
        void submitResource(List<File> files, Persenter persenter);//上传文件

        void submitData(HttpAcceptBean applyBean, Persenter persenter);//提交数据

    }

    interface Persenter
    {
        void getDataResultNext(AcceptBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败

        void submitResourceNext(List<String> result);//上传文件成功得到返回值

        void submitResourceError(String code, String errorMessage);//上传文件失败得到失败消息

        void submitDataResultNext(boolean result);//提交数据成功的返回

        void submitDataResultError(String code, String errorMessage);//提交数据失败的返回

    }

}
