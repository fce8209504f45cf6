/*
 * Drives an NFC task detail screen with three requests: the device list, pushing a point's
 * devices, and the task detail itself. Each presenter method forwards its map to the model with
 * itself as the callback target. Results fan back out to the view's on... methods, with onNetFail
 * becoming onFail.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;

import java.util.List;
import java.util.Map;

public interface NfcTaskDetailContract {
    interface IModel {
        void getDeviceList(Map<String, String> params, NfcTaskDetailContract.IPresenter iPresenter ) ;
        void pushPointDevice(Map<String, String> params, NfcTaskDetailContract.IPresenter iPresenter ) ;
        void getNfcTaskDetail(Map<String, String> params, IPresenter iPresenter ) ;
    }

    interface IIView extends BaseIView {
        void  onFail(String errorCode, String errorMessage) ;
        void onDeviceList(  List<DeviceModuleBean> devices) ;
        /**
         * The presenter receives only the raw response object, while the view also takes a boolean
         * result, so the presenter supplies that flag before relaying.
         */
        void onPushPointDevice(  boolean result,Object obj) ;
        void onNfcTaskDetailData(  NfcTaskDetailBean nfcTaskDetailBean) ;
    }

    interface IPresenter {
        void  getDeviceList( Map<String, String> parmas) ;
        void  onNetFail(String errorCode, String errorMessage) ;
        void onDeviceList(  List<DeviceModuleBean> devices) ;
        void pushPointDevice( Map<String, String> parmas) ;
        void onPushPointDevice(  Object obj) ;
        void  getNfcTaskDetail( Map<String, String> parmas) ;
        /**
         * Named onNfcTaskDetail here and onNfcTaskDetailData on the view.
         */
        void onNfcTaskDetail( NfcTaskDetailBean nfcTaskDetailBean);
    }
}
