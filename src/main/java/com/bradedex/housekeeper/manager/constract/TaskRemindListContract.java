/*
 * Declares a paged list request for TaskMsgRemindBean. The Presenter takes only the RequestBody
 * map, and the Model takes it together with a BaseModelCallBack. The View receives either the page
 * wrapped in HttpResultPageBean or an error message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.saas.report.bean.TaskMsgRemindBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface TaskRemindListContract {
    interface Presenter {
        void getTaskRemindList(Map<String, RequestBody> requestBodyMap);
    }

    interface View extends BaseView {
        void onTaskRemindList(HttpResultPageBean<TaskMsgRemindBean> list);

        void onTaskRemindListError(String msg);
    }


    interface Model {
        void getTaskRemindList(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);
    }
}
