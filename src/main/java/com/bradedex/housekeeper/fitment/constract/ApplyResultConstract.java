/*
 * Defines the contract for an application result screen with four Model operations: load a task,
 * submit data, upload files and report a finish reason. Each operation has a success and an error
 * callback, declared identically on Persenter and View, so results can be passed straight through.
 * Errors always carry a code and a message.
 */
package com.bradedex.housekeeper.fitment.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyResultBean;

import java.io.File;
import java.util.List;
import java.util.SortedMap;

public interface ApplyResultConstract {
    /**
     * Mirrors Persenter method for method, so a callback added to one needs its twin added to the
     * other.
     */
    interface View extends BaseView
    {
        void getDataResultNext(ApplyBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败

        void submitDataResultNext(boolean result);//提交成功

        void submitDataResultError(String code, String errorMessage);//提交失败

        void submitResourceNext(List<String> result);//上传文件成功得到返回值

        void submitResourceError(String code, String errorMessage);//上传文件失败得到失败消息

        void submitFinishResultNext(boolean result);//完成原因上传成功

        void submitFinishResultError(String code, String errorMessage);//完成原因上传失败

    }

    interface Model
    {
        void getData(String auditTaskId, Persenter persenter);//获取页面数据

        void submitData(HttpApplyResultBean applyBean, Persenter persenter);//提交任务数据

        /**
         * Uploaded files come back as a list of strings through submitResourceNext.
         */
        void submitResource(List<File> files, Persenter persenter);//上传文件

        /**
         * A SortedMap keeps its keys in order, so iterating the parameters always visits them in
         * key order whatever order they were added in.
         */
        void submitFinish(SortedMap<String, String> map, Persenter persenter);//上报完成原因

    }

    interface Persenter
    {
        void getDataResultNext(ApplyBean indexBean);//获取后台数据成功

        void getDataResultError(String code, String errorMessage);//获取后台数据失败


        void submitDataResultNext(boolean result);//提交成功

        void submitDataResultError(String code, String errorMessage);//提交失败

        void submitResourceNext(List<String> result);//上传文件成功得到返回值

        void submitResourceError(String code, String errorMessage);//上传文件失败得到失败消息

        void submitFinishResultNext(boolean result);//完成原因上传成功

        void submitFinishResultError(String code, String errorMessage);//完成原因上传失败
    }
}
