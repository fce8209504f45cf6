/*
 * Serves a grab-order detail screen with three requests: task data, grabbing the order, and the
 * point list. Each is sent from the presenter to the model with a parameter map and answered
 * through the presenter's callbacks. Network errors enter the presenter as onNetFail and leave the
 * view as onFail, while a rejected grab uses its own argument-free onGrabAnOrderFail.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;

import java.util.List;
import java.util.Map;

public interface GrabOrderDetailContract {
    interface IModel {
        void getTaskData(Map<String, String> parmas, GrabOrderDetailContract.IPresenter iPresenter ) ;
        void getGrabAnOrder(Map<String, String> parmas, GrabOrderDetailContract.IPresenter iPresenter ) ;
        void getPointList(Map<String, String> parmas, GrabOrderDetailContract.IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onTaskData(  TaskCenterDetailBean taskCenterDetailBean) ;
        void onGrabAnOrder() ;
        void onGrabAnOrderFail() ;
        void onPointList(  List<PointBean> pointList) ;
    }

    interface IPresenter {
        void  getTaskData( Map<String, String> parmas) ;
        void  onNetFail(String errorCode, String errorMessage) ;
        void onTaskData(  TaskCenterDetailBean taskCenterDetailBean) ;
        void getGrabAnOrder( Map<String, String> parmas) ;
        void onGrabAnOrder() ;
        void onGrabAnOrderFail() ;
        void getPointList( Map<String, String> parmas) ;
        void onPointList( List<PointBean> pointList) ;
    }
}
