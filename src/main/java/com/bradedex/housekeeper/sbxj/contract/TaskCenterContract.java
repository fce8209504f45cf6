/*
 * Feeds the task center screen with a task reminder and a list of task center data. The
 * presenter's getTaskCenterList is served by the model's getGrabOrderList. The data comes back as
 * onTaskCenterList, which maps to the view's onTaskCenterData, and onNetFail maps to onFail.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDataBean;
import com.bradedex.housekeeper.sbxj.bean.TaskReminderBean;

import java.util.Map;

public interface TaskCenterContract {
    interface IModel {
        void  getTaskReminder(Map<String, String> parmas, TaskCenterContract.IPresenter iPresenter ) ;
        void  getGrabOrderList(Map<String, String> parmas, TaskCenterContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onTaskCenterData(  TaskCenterDataBean taskCenterDataBean) ;
        void onTaskReminder(TaskReminderBean taskReminderBean) ;
        /**
         * This view callback has no presenter counterpart, so nothing in this contract passes
         * through to it from the model.
         */
        void onDisplayView() ;
    }

    interface IPresenter {
        void   getTaskCenterList(Map<String, String> parmas) ;
        void  onNetFail(String errorCode, String errorMessage) ;
        void onTaskCenterList(  TaskCenterDataBean taskCenterDataBean) ;
        void getTaskReminder(Map<String, String> parmas) ;
        void onTaskReminder(TaskReminderBean taskReminderBean) ;
    }
}
