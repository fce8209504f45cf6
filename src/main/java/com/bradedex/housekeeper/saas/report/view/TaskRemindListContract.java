/*
 * Groups the Model, View and Presenter contracts for the task reminder list. The Presenter's
 * getTaskRemindList takes a map of RequestBody parts, and the Model's matching method takes that
 * same map plus a BaseModelCallBack. The View receives either a paged HttpResultPageBean of
 * TaskMsgRemindBean or an error message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.saas.report.bean.TaskMsgRemindBean;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 任务信息消息提醒列表
 */
public interface TaskRemindListContract {

    interface Model {
        //获取任务消息列表
        void getTaskRemindList(Map<String, RequestBody> paramsMap, BaseModelCallBack modelCallBack);
    }

    interface View extends BaseView {
        //返回任务消息数据
        void onTaskRemindList(HttpResultPageBean<TaskMsgRemindBean> httpResponse);

        //返回任务消息数据错误信息
        void onTaskRemindListError(String message);
    }

    interface Presenter {
        void getTaskRemindList(Map<String, RequestBody> paramsMap);
    }

}
