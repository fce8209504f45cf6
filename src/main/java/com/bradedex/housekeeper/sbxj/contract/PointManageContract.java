/*
 * Loads point-management data through two model requests, getPointManagerList and getPointManage,
 * both answered through the same presenter callback.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.PointManageBean;

import java.util.List;
import java.util.Map;

public interface PointManageContract {
    interface IModel {
        void   getPointManagerList( Map<String, String> parmas, PointManageContract.IPresenter iPresenter ) ;
        /**
         * Both this method and getPointManagerList report back through the single onPointManage,
         * so the callback alone does not tell which request produced a list.
         */
        void getPointManage(Map<String, String> parmas, IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void onFail(String errorCode, String errorMessage)  ;
        void onPointManage(List<PointManageBean> pointManageBeanList) ;
    }

    interface IPresenter {
        /**
         * This presenter entry is named getPointManager and is matched on the model by
         * getPointManagerList.
         */
        void   getPointManager( Map<String, String> parmas) ;
        void  getPointManage( Map<String, String> parmas) ;
        void onFail(String errorCode, String errorMessage)  ;
        void onPointManage(List<PointManageBean> pointManageBeanList) ;
    }
}
