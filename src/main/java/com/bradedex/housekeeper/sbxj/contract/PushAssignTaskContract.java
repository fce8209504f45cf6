/*
 * Saves a task assignment. The presenter sends the parameter map to the model, which confirms with
 * an argument-free onSaveTaskAssign or reports onFail, and the presenter passes either one on to
 * the view.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;

import java.util.Map;

public interface PushAssignTaskContract {
    interface IModel {
        void   pushSaveTaskAssign( Map<String, String> parmas, PushAssignTaskContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void onFail(String errorCode, String errorMessage) ;
        void onSaveTaskAssign( ) ;
    }

    interface IPresenter {
        void  pushSaveTaskAssign( Map<String, String> parmas) ;
        void  onFail(String errorCode, String errorMessage) ;
        void onSaveTaskAssign( ) ;
    }
}
