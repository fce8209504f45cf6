/*
 * Declares the three roles for loading an assign-task list. The view asks a presenter, the
 * presenter hands the parameter map to a model, and the model answers through the presenter's
 * callbacks, which relay to the view.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskPackageBean;

import java.util.Map;

public interface AssignTaskContract {
    interface IModel {
        /**
         * Takes the presenter as its callback target, so results come back through
         * onAssignTaskList or onFail rather than as a return value.
         */
        void getAssignTaskList(Map<String, String> parmas, AssignTaskContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onAssignTaskList(  AssignTaskPackageBean assignTaskPackageBean) ;
    }

    interface IPresenter {
        void  getAssignTaskList( Map<String, String> parmas) ;
        void  onFail(String errorCode, String errorMessage) ;
        void onAssignTaskList(  AssignTaskPackageBean assignTaskPackageBean) ;
    }
}
