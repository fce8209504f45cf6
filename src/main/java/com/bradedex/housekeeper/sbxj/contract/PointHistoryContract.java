/*
 * Loads a point's inspection history together with the related task detail, each as a separate
 * model request with the presenter as the callback target. The view also has onEmptyPointHistory,
 * which has no counterpart on the presenter. The model therefore reports an empty history only
 * through onPointHistory, and the presenter picks the view method.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.PointHistoryBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;

import java.util.List;
import java.util.Map;

public interface PointHistoryContract {
    interface IModel {
        void getPointHistory(Map<String, String> parmas, PointHistoryContract.IPresenter iPresenter ) ;
        void getTaskDetail(Map<String, String> parmas,IPresenter iPresenter) ;

    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onPointHistory(  List<PointHistoryBean> pointHistoryBeanList) ;
        void onEmptyPointHistory() ;
        void onTaskDetail(  TaskCenterDetailBean taskCenterDetailBean) ;
    }

    interface IPresenter {
        void  getPointHistory( Map<String, String> parmas) ;
        void  getTaskDetail( Map<String, String> parmas) ;
        void  onFail(String errorCode, String errorMessage) ;
        void onPointHistory(  List<PointHistoryBean> pointHistoryBeanList) ;
        void onTaskDetail( TaskCenterDetailBean taskCenterDetailBean);

    }
}
