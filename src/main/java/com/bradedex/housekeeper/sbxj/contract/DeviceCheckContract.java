/*
 * Routes four device-check requests through a view, a presenter and a model: inspection detail
 * items, a one-key repair report, the result of a pushed repair report, and pushing device items.
 * Each model method gets the presenter as its callback target, and the presenter's on... methods
 * then drive the matching view method.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.NewDeviceCheckBean;

import java.util.Map;

public interface DeviceCheckContract {
    interface IModel {
        void getInspectionDetailItems(Map<String, String> parmas, DeviceCheckContract.IPresenter iPresenter) ;

        void getOneKeyReportForRepair(Map<String, String> parmas, DeviceCheckContract.IPresenter iPresenter);

        void getPushReportForRepairResult(Map<String, String> parmas, DeviceCheckContract.IPresenter iPresenter);

        void pushDeviceItems(Map<String, String> parmas, DeviceCheckContract.IPresenter iPresenter);
    }

    interface IIView extends BaseIView {
        void onFail(String errorCode, String errorMessage);

        void  onInspectionDetailItems(  NewDeviceCheckBean<DeviceCheckBean> deviceCheckData) ;

        void onOneKeyReportForRepair();

        void onPushReportForRepairResult();

        /**
         * The view's version takes a boolean flag as well as the object, while the presenter's
         * onPushSuccess takes only the object, so the presenter has to supply that flag when
         * relaying.
         */
        void onPushSuccess(boolean flag, Object deviceBean);
    }

    interface IPresenter {
        void  getInspectionDetailItems( Map<String, String> parmas) ;

        void getOneKeyReportForRepair( Map<String, String> parmas);

        void getPushReportForRepairResult( Map<String, String> parmas);

        void  onInspectionDetailItems(  NewDeviceCheckBean<DeviceCheckBean> deviceCheckData) ;

        /**
         * Errors arrive at the presenter as onNetFail but reach the view as onFail.
         */
        void onNetFail(String errorCode, String errorMessage) ;

        /**
         * The presenter receives the raw response object here, while the view's
         * onOneKeyReportForRepair takes no argument, so any data in the response stops at the
         * presenter.
         */
        void onOneKeyReportForRepair(Object obj);

        void onPushReportForRepairResult(Object obj);

        void onPushSuccess( Object deviceBean);

        void pushDeviceItems(Map<String, String> parmas);
    }
}
