/*
 * Supports a task detail screen with three model requests: loading the task detail, counting
 * inspections as a TaskNumberBean, and starting the task, which returns a StartTaskBean. The
 * presenter forwards each parameter map with itself as the callback target. It then relays
 * onTaskDetail to the view's onTaskData, passes the other results under the same names, and turns
 * onNetFail into onFail.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.StartTaskBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.bean.TaskNumberBean;

import java.util.Map;

public interface TaskCenterDetailContract {
    interface IModel {
        void getTaskDetail(Map<String, String> parmas, TaskCenterDetailContract.IPresenter iPresenter ) ;
        void getInspectionsNumber(Map<String, String> parmas, TaskCenterDetailContract.IPresenter iPresenter ) ;
        void getStartTaskHandle(Map<String, String> parmas, TaskCenterDetailContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onTaskData(  TaskCenterDetailBean taskCenterDetailBean) ;
        void onInspectionsNumber(TaskNumberBean taskNumberBean) ;
        void onStartTaskHandle(StartTaskBean startTask) ;
    }

    interface IPresenter {
        void  getTaskDetail( Map<String, String> parmas) ;
        void  onNetFail(String errorCode, String errorMessage) ;
        void onTaskDetail(  TaskCenterDetailBean taskCenterDetailBean) ;
        void  getInspectionsNumber( Map<String, String> parmas) ;
        /**
         * Starting the task reports back through onStartTaskHandle. No separate failure callback
         * is declared, so a failed start can only arrive as onNetFail, like any other error.
         */
        void  getStartTaskHandle ( Map<String, String> parmas) ;
        void onInspectionsNumber(TaskNumberBean taskNumberBean) ;
        void onStartTaskHandle(StartTaskBean startTask);
    }
}
