/*
 * Follows the same request-and-callback loop as the assign-task contract, but for users. A
 * presenter forwards the parameter map to the model, and the model reports back a List of
 * AssignTaskUserBean, or an error code and message.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;

import java.util.List;
import java.util.Map;

public interface AssignTaskUserContract {
    interface IModel {
        void getAssignTaskUserList(Map<String, String> parmas, AssignTaskUserContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onAssignTaskUserList(  List<AssignTaskUserBean> assignTaskUserList) ;
    }

    interface IPresenter {
        void  getAssignTaskUserList( Map<String, String> parmas) ;
        void  onFail(String errorCode, String errorMessage) ;
        void onAssignTaskUserList(  List<AssignTaskUserBean> assignTaskUserList) ;
    }
}
