/*
 * Declares three paged task lookups: manager tasks, lawsuit tasks and a manager task search, each
 * with its own success and failure callback on the View. The search has a Presenter method and
 * View callbacks but no Model method in this contract, and its results use the same
 * ManagerTaskBean page type as the task list.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.housemanger.bean.ManagerTaskBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.TaskLawsuitTaskBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ManagerTaskContract {

    interface IView extends BaseView {
        void onManagerTaskList(HttpResultPageBean<ManagerTaskBean> result);

        void onManagerTaskListFail(String errorMsg);

        void onLawsuitTaskList(HttpResultPageBean<TaskLawsuitTaskBean> result);

        void onLawsuitTaskListFail(String errorMsg);

        /**
         * Delivers the same page type as onManagerTaskList, so both can feed one list.
         */
        void onManagerTaskSearch(HttpResultPageBean<ManagerTaskBean> result);

        void onManagerTaskSearchFail(String errorMsg);
    }

    interface IModel {
        void getManagerTaskList(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);

        void getLawsuitTaskList(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);
    }

    interface IPresenter {
        void getManagerTaskList(Map<String, RequestBody> params);

        void getLawsuitTaskList(Map<String, RequestBody> params);

        void getManagerSearchData(Map<String, RequestBody> params);
    }
}
